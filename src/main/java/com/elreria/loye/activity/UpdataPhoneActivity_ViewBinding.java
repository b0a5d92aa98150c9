/*
 * Wires UpdataPhoneActivity's three CustomEditText fields, its CountDownTextView resend button and
 * its login TextView to views found by id under a source view, and sends clicks on both buttons to
 * the activity's single OnClick handler. The constructor must run before the activity uses any of
 * these fields. unbind clears every field and detaches both listeners, and may be called only
 * once.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CountDownTextView;
import com.elreria.loye.custom_view.CustomEditText;

public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  private UpdataPhoneActivity target;

  private View btnResendVcodeView;

  private View butnLoginView;

  @UiThread
  public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", CustomEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", CustomEditText.class);
    target.inputVcode = Utils.findRequiredViewAsType(source, R.id.input_vcode, "field 'inputVcode'", CustomEditText.class);
    // The untyped lookup is used here because the raw View is kept in btnResendVcodeView, so
    // unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_resend_vcode, "field 'btnResendVcode' and method 'OnClick'");
    target.btnResendVcode = Utils.castView(view, R.id.btn_resend_vcode, "field 'btnResendVcode'", CountDownTextView.class);
    btnResendVcodeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butn_login, "field 'butnLogin' and method 'OnClick'");
    target.butnLogin = Utils.castView(view, R.id.butn_login, "field 'butnLogin'", TextView.class);
    butnLoginView = view;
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
    UpdataPhoneActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd = null;
    target.phone = null;
    target.inputVcode = null;
    target.btnResendVcode = null;
    target.butnLogin = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    btnResendVcodeView.setOnClickListener(null);
    btnResendVcodeView = null;
    butnLoginView.setOnClickListener(null);
    butnLoginView = null;
  }
}
