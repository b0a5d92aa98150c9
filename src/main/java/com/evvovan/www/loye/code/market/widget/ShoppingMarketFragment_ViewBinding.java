/*
 * Binds ShoppingMarketFragment to its view tree: the constructor finds the recycler view, swipe
 * layout and back button by id, stores them in the fragment's fields, and connects the search
 * button to onBtnClieck through a debouncing listener. unbind undoes this once, clearing those
 * fields and the click listener.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class ShoppingMarketFragment_ViewBinding implements Unbinder {
  private ShoppingMarketFragment target;

  private View searchView;

  @UiThread
  public ShoppingMarketFragment_ViewBinding(final ShoppingMarketFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_market_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shopping_market_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.btnBack = Utils.findRequiredView(source, R.id.market_btn_back, "field 'btnBack'");
    View view;
    view = Utils.findRequiredView(source, R.id.market_btn_seach, "method 'onBtnClieck'");
    // Kept so that unbind can detach the listener later.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClieck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMarketFragment target = this.target;
    // The nulled target also serves as the "already unbound" flag, so a second call throws instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.btnBack = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
