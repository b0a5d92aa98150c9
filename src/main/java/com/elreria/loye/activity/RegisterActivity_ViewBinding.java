/*
 * Binds the registration screen: the phone, code and password inputs, the terms text, the
 * resend-code countdown button and the finish button are found in the layout and stored in
 * RegisterActivity. Taps on the two buttons go to its OnClick. unbind reverses all of this and may
 * run only once.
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
import com.elreria.loye.custom_view.LastInputEditText;
import android.widget.TextView;

/**
 * ButterKnife binding for RegisterActivity. It looks up its views and routes clicks to OnClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can take the listener off the resend button.
   */
  private View viewregister_btn_resend_vcode;
  private View viewregister_btn_finish;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", CustomEditText.class);
    // Fetched as a View and then cast to CountDownTextView, so the activity gets the countdown
    // widget while the listener is attached to the plain view.
    view = Utils.findRequiredView(source, R.id.register_btn_resend_vcode, "field 'registerBtnResendVcode' and method 'OnClick'");
    target.registerBtnResendVcode = Utils.castView(view, R.id.register_btn_resend_vcode, "field 'registerBtnResendVcode'", CountDownTextView.class);
    viewregister_btn_resend_vcode = view;
    // CountDownTextView.performClick returns early while its countdown runs, so this listener is
    // not reached during that minute.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.registerInputVcode = Utils.findRequiredViewAsType(source, R.id.register_input_vcode, "field 'registerInputVcode'", CustomEditText.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", LastInputEditText.class);
    target.registerUserSecure = Utils.findRequiredViewAsType(source, R.id.register_user_secure, "field 'registerUserSecure'", TextView.class);
    // Required like the others; a missing id, or a view that is not a TextView, throws here and
    // leaves the activity partly bound.
    view = Utils.findRequiredView(source, R.id.register_btn_finish, "field 'registerBtnFinish' and method 'OnClick'");
    target.registerBtnFinish = Utils.castView(view, R.id.register_btn_finish, "field 'registerBtnFinish'", TextView.class);
    viewregister_btn_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw.
    this.target = null;

    target.registerPhone = null;
    target.registerBtnResendVcode = null;
    target.registerInputVcode = null;
    target.registerPwd = null;
    target.registerUserSecure = null;
    target.registerBtnFinish = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    viewregister_btn_resend_vcode.setOnClickListener(null);
    viewregister_btn_resend_vcode = null;
    viewregister_btn_finish.setOnClickListener(null);
    viewregister_btn_finish = null;
  }
}
