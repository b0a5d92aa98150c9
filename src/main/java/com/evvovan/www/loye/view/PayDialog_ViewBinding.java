/*
 * Binds PayDialog's annotated views and click handler from a root view and releases them in
 * unbind. The constructor fills the dialog's recycler and money fields, then routes the pay and
 * close buttons to its single onClick, which receives the clicked view. unbind may run once;
 * afterwards those fields are null and the buttons have no listeners.
 */
package com.evvovan.www.loye.view;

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
 * Butter Knife binding of PayDialog, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second call is detected.
   */
  private PayDialog target;
  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View viewDialogPayRightNowButton;
  private View viewDialogBtnClose;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_order_pay_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.dialog_order_pay_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_pay_right_now_button, "method 'onClick'");
    viewDialogPayRightNowButton = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_close, "method 'onClick'");
    viewDialogBtnClose = view;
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
    PayDialog target = this.target;
    // The local copy is taken and the field cleared first, so a repeated call fails at once
    // instead of nulling views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMoney = null;

    // Removing the listeners stops the buttons from holding a reference to the dialog.
    viewDialogPayRightNowButton.setOnClickListener(null);
    viewDialogPayRightNowButton = null;
    viewDialogBtnClose.setOnClickListener(null);
    viewDialogBtnClose = null;
  }
}
