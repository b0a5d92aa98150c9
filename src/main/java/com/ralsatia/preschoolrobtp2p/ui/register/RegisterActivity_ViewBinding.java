/*
 * Connects RegisterActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view in the source view, stores it in the matching activity field and attaches
 * debounced click listeners to the captcha and submit buttons that call onCodeClick and regClick.
 * unbind reverses this once: it clears the fields, detaches the two listeners and throws if called
 * again.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnGetCaptchaView;

  private View regBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description when the id is absent or the
    // view has the wrong type, so a missing view fails at bind time rather than on first use.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_captcha, "field 'btn_get_captcha' and method 'onCodeClick'");
    target.btn_get_captcha = Utils.castView(view, R.id.btn_get_captcha, "field 'btn_get_captcha'", Button.class);
    btnGetCaptchaView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap produces one
    // onCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'reg_btn' and method 'regClick'");
    target.reg_btn = Utils.castView(view, R.id.reg_btn, "field 'reg_btn'", Button.class);
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regClick();
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.edt_captcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edt_captcha'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.confirm_et = Utils.findRequiredViewAsType(source, R.id.confirm_et, "field 'confirm_et'", EditText.class);
    target.old_pw_et = Utils.findRequiredViewAsType(source, R.id.old_pw_et, "field 'old_pw_et'", EditText.class);
    target.reg_hint_tv = Utils.findRequiredViewAsType(source, R.id.reg_hint_tv, "field 'reg_hint_tv'", TextView.class);
    target.code_rl = Utils.findRequiredViewAsType(source, R.id.code_rl, "field 'code_rl'", RelativeLayout.class);
    target.phone_rl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phone_rl'", RelativeLayout.class);
    target.old_pw_rl = Utils.findRequiredViewAsType(source, R.id.old_pw_rl, "field 'old_pw_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.btn_get_captcha = null;
    target.reg_btn = null;
    target.phone_et = null;
    target.edt_captcha = null;
    target.password_et = null;
    target.confirm_et = null;
    target.old_pw_et = null;
    target.reg_hint_tv = null;
    target.code_rl = null;
    target.phone_rl = null;
    target.old_pw_rl = null;

    // Listeners are detached last; the stored views keep the handlers reachable until this point.
    btnGetCaptchaView.setOnClickListener(null);
    btnGetCaptchaView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;
  }
}
