/*
 * Binds StoreCollectionFragment's list and refresh layout from the root view the caller passes in.
 * The ids are the same generic ones the goods fragment uses, so the search must stay limited to
 * this fragment's view and never reach the window.
 */
package com.evvovan.www.loye.code.mine.widget.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Binds the views of StoreCollectionFragment. unbind clears them again.
 */
public class StoreCollectionFragment_ViewBinding implements Unbinder {
  private StoreCollectionFragment target;

  @UiThread
  public StoreCollectionFragment_ViewBinding(final StoreCollectionFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if recyclerView is absent under source or is not a
    // RecyclerView, so the fragment's layout must keep both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so the owner calls it once per
    // binding.
    StoreCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
