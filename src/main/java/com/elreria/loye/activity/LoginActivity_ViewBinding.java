/*
 * Binds LoginActivity's sign-in form and its five tappable controls. Register, forgot-password and
 * login are kept as activity fields and are clickable, while none_equip_login and
 * nohave_account_login are only clickable and have no field. All five call the same OnClick, which
 * must branch on the view id. unbind nulls the six fields, detaches all five listeners, and throws
 * if called again.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.CheckBox;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.custom_view.LastInputEditText;
import android.widget.TextView;

/**
 * ButterKnife binding for LoginActivity. It looks up its views and routes clicks to OnClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One private copy per clickable view, including the two that have no activity field, so unbind
   * can detach every listener.
   */
  private View viewlogin_regist;
  private View viewlogin_forget_pwd;
  private View viewlogin_butn_login;
  private View viewnone_equip_login;
  private View viewnohave_account_login;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.login_regist, "field 'loginRegist' and method 'OnClick'");
    target.loginRegist = Utils.castView(view, R.id.login_regist, "field 'loginRegist'", TextView.class);
    viewlogin_regist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "field 'loginForgetPwd' and method 'OnClick'");
    target.loginForgetPwd = Utils.castView(view, R.id.login_forget_pwd, "field 'loginForgetPwd'", TextView.class);
    viewlogin_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // loginPhone and loginPwd are typed to the custom edit-text classes, so a plain EditText in
    // the layout would fail the cast.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", CustomEditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_butn_login, "field 'loginButnLogin' and method 'OnClick'");
    target.loginButnLogin = Utils.castView(view, R.id.login_butn_login, "field 'loginButnLogin'", TextView.class);
    viewlogin_butn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The checkbox gets no click routing here.
    target.mChecBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'mChecBox'", CheckBox.class);
    // This view is looked up only for its click, so the description names just the method and
    // nothing is stored in the activity.
    view = Utils.findRequiredView(source, R.id.none_equip_login, "method 'OnClick'");
    viewnone_equip_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nohave_account_login, "method 'OnClick'");
    viewnohave_account_login = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the clearing steps makes a repeated unbind throw at the check
    // above.
    this.target = null;

    // Only the six fields bound above are cleared, and the two field-less views are handled below.
    target.loginRegist = null;
    target.loginForgetPwd = null;
    target.loginPhone = null;
    target.loginPwd = null;
    target.loginButnLogin = null;
    target.mChecBox = null;

    viewlogin_regist.setOnClickListener(null);
    viewlogin_regist = null;
    viewlogin_forget_pwd.setOnClickListener(null);
    viewlogin_forget_pwd = null;
    viewlogin_butn_login.setOnClickListener(null);
    viewlogin_butn_login = null;
    // The field-less views are reached only through these private copies.
    viewnone_equip_login.setOnClickListener(null);
    viewnone_equip_login = null;
    viewnohave_account_login.setOnClickListener(null);
    viewnohave_account_login = null;
  }
}
