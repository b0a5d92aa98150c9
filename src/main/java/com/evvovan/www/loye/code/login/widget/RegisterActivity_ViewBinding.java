/*
 * Binds four text fields and the send-code button of a RegisterActivity, and routes clicks on the
 * send-code and register buttons to its onClick. Each lookup throws IllegalStateException naming
 * the field or method if its id is missing, so the layout must contain all six views. unbind must
 * run once and clears both the activity's fields and the listeners.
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
 * Butter Knife binding of RegisterActivity, written by hand in the form of the generated ones: it
 * looks up the annotated views and routes their clicks.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  private View viewButtonSendVerifyCode;
  private View viewButtonRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Phone and verify code come first; the password and the confirmation follow as separate
    // fields for the activity to compare.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editText_confirm_password, "field 'mEdtConfirmPassword'", EditText.class);
    // Found once and used twice: cast to Button for the field, and kept in
    // viewButtonSendVerifyCode for unbind.
    view = Utils.findRequiredView(source, R.id.button_send_verify_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.button_send_verify_code, "field 'mBtnGetCode'", Button.class);
    viewButtonSendVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.button_register, "method 'onClick'");
    viewButtonRegister = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five activity fields are cleared, matching the five assigned in the constructor; the
    // activity must not use them after this.
    target.mEdtPhone = null;
    target.mEdtVerifyCode = null;
    target.mEdtPassword = null;
    target.mEdtConfirmPassword = null;
    target.mBtnGetCode = null;

    viewButtonSendVerifyCode.setOnClickListener(null);
    viewButtonSendVerifyCode = null;
    viewButtonRegister.setOnClickListener(null);
    viewButtonRegister = null;
  }
}
