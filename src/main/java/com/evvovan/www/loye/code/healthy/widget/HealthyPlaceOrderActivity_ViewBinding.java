/*
 * Binds HealthyPlaceOrderActivity's annotated view fields to views in its layout and routes clicks
 * on the confirm button to its onClick. The one-argument constructor searches the activity's decor
 * view. unbind clears the fields and detaches the listener, and it may run only once.
 */
package com.evvovan.www.loye.code.healthy.widget;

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

public class HealthyPlaceOrderActivity_ViewBinding implements Unbinder {
  private HealthyPlaceOrderActivity target;

  /**
   * Holds the confirm button so that unbind can detach its listener.
   */
  private View view2131821802;

  @UiThread
  public HealthyPlaceOrderActivity_ViewBinding(HealthyPlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyPlaceOrderActivity_ViewBinding(final HealthyPlaceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or its view has a different type, so layout
    // and fields must match.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.healthy_place_order_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_place_order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.healthy_place_order_linear, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.healthy_confirm_place_order, "method 'onClick'");
    view2131821802 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from starting
    // two orders.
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
    HealthyPlaceOrderActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    view2131821802.setOnClickListener(null);
    view2131821802 = null;
  }
}
