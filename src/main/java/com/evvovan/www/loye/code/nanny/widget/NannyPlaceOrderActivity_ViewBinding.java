/*
 * Connects NannyPlaceOrderActivity's annotated view fields and its confirm click to the inflated
 * layout, and releases them again. The one-argument constructor searches the window's decor view.
 * The two-argument one fills mRefresh, mRecyclerView and mLinearLayout and routes confirm-button
 * clicks to target.onClick through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class NannyPlaceOrderActivity_ViewBinding implements Unbinder {
  private NannyPlaceOrderActivity target;

  /**
   * Kept so unbind can detach the click listener attached in the constructor.
   */
  private View confirmPlaceOrderView;

  @UiThread
  public NannyPlaceOrderActivity_ViewBinding(NannyPlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyPlaceOrderActivity_ViewBinding(final NannyPlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.nanny_place_order_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nanny_place_order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.nanny_place_order_linear, "field 'mLinearLayout'", LinearLayout.class);
    // findRequiredView fails if the layout has no confirm button, naming onClick in its message.
    view = Utils.findRequiredView(source, R.id.nanny_confirm_place_order, "method 'onClick'");
    confirmPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyPlaceOrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    confirmPlaceOrderView.setOnClickListener(null);
    confirmPlaceOrderView = null;
  }
}
