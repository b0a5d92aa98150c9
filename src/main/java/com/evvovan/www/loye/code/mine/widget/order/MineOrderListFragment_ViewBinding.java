/*
 * Binds MineOrderListFragment's refresh layout and list, searched only under the fragment's root
 * view. This keeps the shared generic ids apart from those of other fragments on screen. Only the
 * two fields are touched, and unbind nulls them again.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Binds the views of MineOrderListFragment. unbind clears them again.
 */
public class MineOrderListFragment_ViewBinding implements Unbinder {
  private MineOrderListFragment target;

  @UiThread
  public MineOrderListFragment_ViewBinding(final MineOrderListFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled; a repeated unbind throws
    // IllegalStateException.
    MineOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
