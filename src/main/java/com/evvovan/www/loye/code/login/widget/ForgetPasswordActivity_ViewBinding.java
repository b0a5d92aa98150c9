/*
 * Binds the phone field, the verify-code field and the send-code button of a
 * ForgetPasswordActivity, and routes clicks on the send-code and next-step buttons to its onClick.
 * Both buttons share that one handler, which must switch on the view id. unbind reverses the
 * binding and may run only once.
 */
package com.evvovan.www.loye.code.login.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding of ForgetPasswordActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;
  private View viewButtonSendVerifyCode;
  private View viewButtonNextStep;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // In this layout the phone field has the editText_username id.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    // The send-code button is both an activity field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.button_send_verify_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.button_send_verify_code, "field 'mBtnGetCode'", Button.class);
    viewButtonSendVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next-step button gets no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.button_next_step, "method 'onClick'");
    viewButtonNextStep = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds none of these views, so calling them after unbind throws
    // NullPointerException.
    target.mEdtPhone = null;
    target.mEdtVerifyCode = null;
    target.mBtnGetCode = null;

    // Listeners are removed last, so neither button forwards clicks to the cleared activity.
    viewButtonSendVerifyCode.setOnClickListener(null);
    viewButtonSendVerifyCode = null;
    viewButtonNextStep.setOnClickListener(null);
    viewButtonNextStep = null;
  }
}
