/*
 * Wires NannyListFragment's swipe layout and recycler view from the root view passed in by
 * ButterKnife.bind in onCreateView. Each lookup throws, naming the field, when the id is missing
 * or the view has a different type. unbind nulls both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class NannyListFragment_ViewBinding implements Unbinder {
  private NannyListFragment target;

  @UiThread
  public NannyListFragment_ViewBinding(NannyListFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.nanny_list_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nanny_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyListFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind again is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
