/*
 * Looks up the fragment's refresh layout and list by id inside the given view, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class MenuListFragment_ViewBinding implements Unbinder {
  private MenuListFragment target;

  @UiThread
  public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
    this.target = target;

    // Lookups search the fragment's inflated view, not the activity window.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.menu_classify_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_classify_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
