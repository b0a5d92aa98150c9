/*
 * Binds ParentingListFragment's refresh layout and recycler view by id within the fragment's
 * inflated root. Each view is required and type-checked when the binding is constructed. unbind
 * nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class ParentingListFragment_ViewBinding implements Unbinder {
  private ParentingListFragment target;

  @UiThread
  public ParentingListFragment_ViewBinding(ParentingListFragment target, View source) {
    // The source is the fragment's inflated root, not a window, so only views in that layout can
    // be found.
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.circle_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
