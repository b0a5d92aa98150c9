/*
 * Fills HealthyConfirmOrderActivity's bound view fields from a source view and sends pay button
 * clicks to its onClick. unbind reverses every step.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class HealthyConfirmOrderActivity_ViewBinding implements Unbinder {
  private HealthyConfirmOrderActivity target;

  /**
   * Keeps the pay button so that unbind can detach its click listener.
   */
  private View view2131821451;

  @UiThread
  public HealthyConfirmOrderActivity_ViewBinding(HealthyConfirmOrderActivity target) {
    // With no source given, the activity's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyConfirmOrderActivity_ViewBinding(final HealthyConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field or method in the error
    // raised when the id is missing or the view has the wrong type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.confirm_order_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.confirm_order_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mTvConfirmPrice'", TextView.class);
    target.mTvSelectCouponNum = Utils.findRequiredViewAsType(source, R.id.confirm_order_select_couponNum, "field 'mTvSelectCouponNum'", TextView.class);
    target.mTvToChooseCoupon = Utils.findRequiredViewAsType(source, R.id.confirm_order_to_choose_coupon, "field 'mTvToChooseCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_right_now_button, "method 'onClick'");
    view2131821451 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from
    // submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyConfirmOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mScrollView = null;
    target.mTvConfirmPrice = null;
    target.mTvSelectCouponNum = null;
    target.mTvToChooseCoupon = null;

    // Clearing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    view2131821451.setOnClickListener(null);
    view2131821451 = null;
  }
}
