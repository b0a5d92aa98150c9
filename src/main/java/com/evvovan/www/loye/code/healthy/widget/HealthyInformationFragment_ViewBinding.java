/*
 * Connects HealthyInformationFragment to its layout by finding the refresh layout and the recycler
 * view by id and storing them in the fragment's fields. unbind clears them again.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class HealthyInformationFragment_ViewBinding implements Unbinder {
  private HealthyInformationFragment target;

  @UiThread
  public HealthyInformationFragment_ViewBinding(HealthyInformationFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.information_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyInformationFragment target = this.target;
    // A second unbind throws. The fragment's view fields are nulled so it holds no views after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
