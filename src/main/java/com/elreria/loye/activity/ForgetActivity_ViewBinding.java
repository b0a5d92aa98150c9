/*
 * Binds ForgetActivity's phone field and send-code button from a view tree and routes button taps
 * to its OnClick through a DebouncingOnClickListener. unbind clears those fields and the listener,
 * and throws IllegalStateException if called a second time.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CountDownTextView;
import com.elreria.loye.custom_view.CustomEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View forgetBtnSendCodeView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Without an explicit source, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", CustomEditText.class);
    // Kept in forgetBtnSendCodeView so unbind can detach the listener even after the activity
    // field is nulled.
    view = Utils.findRequiredView(source, R.id.forget_btn_send_code, "field 'forgetBtnSendCode' and method 'OnClick'");
    target.forgetBtnSendCode = Utils.castView(view, R.id.forget_btn_send_code, "field 'forgetBtnSendCode'", CountDownTextView.class);
    forgetBtnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the exception above.
    this.target = null;

    target.forgetPhone = null;
    target.forgetBtnSendCode = null;

    forgetBtnSendCodeView.setOnClickListener(null);
    forgetBtnSendCodeView = null;
  }
}
