/*
 * Binds PayActivity's payment-method list, the amount TextView and the confirm button. The
 * button's click calls the activity's no-argument onClick, so no View is passed on. unbind clears
 * the two fields and the listener once.
 */
package com.evvovan.www.loye.code.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of PayActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;
  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View viewOrderPaySure;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException naming the field if order_pay_recyclerView or
    // order_pay_money is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_pay_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.order_pay_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_sure, "method 'onClick'");
    viewOrderPaySure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped here. onClick() takes nothing, so that handler is tied to order_pay_sure
        // alone.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMoney = null;

    // The listener captures target, so removing it stops the button from holding the activity.
    viewOrderPaySure.setOnClickListener(null);
    viewOrderPaySure = null;
  }
}
