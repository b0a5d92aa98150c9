/*
 * Binds BecomdianzhuPayDialog's views: the list and the money text go into the dialog's fields.
 * Taps on the pay button and the close button both reach the dialog's onClick(View). The two
 * clicked views are remembered so unbind can remove their listeners. After unbind the dialog's
 * fields are null, and a repeat unbind throws.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of BecomdianzhuPayDialog. unbind clears them again.
 */
public class BecomdianzhuPayDialog_ViewBinding implements Unbinder {
  private BecomdianzhuPayDialog target;

  private View view_dialog_pay_right_now_button;
  private View view_dialog_btn_close;

  /**
   * This is the only constructor, so the caller supplies the dialog's content view as source. Both
   * ids must be under it, or construction throws.
   */
  @UiThread
  public BecomdianzhuPayDialog_ViewBinding(final BecomdianzhuPayDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_order_pay_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.dialog_order_pay_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_pay_right_now_button, "method 'onClick'");
    view_dialog_pay_right_now_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close shares the debounce with pay, so tapping close right after pay is ignored until the
    // main thread resets it.
    view = Utils.findRequiredView(source, R.id.dialog_btn_close, "method 'onClick'");
    view_dialog_btn_close = view;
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
    BecomdianzhuPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above reject every later call.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMoney = null;

    view_dialog_pay_right_now_button.setOnClickListener(null);
    view_dialog_pay_right_now_button = null;
    view_dialog_btn_close.setOnClickListener(null);
    view_dialog_btn_close = null;
  }
}
