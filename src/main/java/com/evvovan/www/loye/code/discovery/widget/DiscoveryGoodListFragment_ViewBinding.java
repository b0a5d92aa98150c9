/*
 * Fills DiscoveryGoodListFragment's three view fields by id from the inflated layout, and unbind
 * sets them back to null.
 */
package com.evvovan.www.loye.code.discovery.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class DiscoveryGoodListFragment_ViewBinding implements Unbinder {
  private DiscoveryGoodListFragment target;

  @UiThread
  public DiscoveryGoodListFragment_ViewBinding(DiscoveryGoodListFragment target, View source) {
    this.target = target;

    // Throws, with the field name in the message, if the id is missing or the view has another
    // type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdtKeyword = Utils.findRequiredViewAsType(source, R.id.search_bar_editText, "field 'mEdtKeyword'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryGoodListFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mEdtKeyword = null;
  }
}
