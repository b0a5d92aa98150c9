/*
 * Binds AmendPhoneActivity's fields to views under the given root, the window decor view by
 * default. Clicks on both the code button and the complete button go to click(View) with the
 * clicked view, which tells them apart by id. unbind() nulls the fields, removes both listeners
 * and throws if run twice.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class AmendPhoneActivity_ViewBinding implements Unbinder {
  private AmendPhoneActivity target;

  /**
   * Kept so unbind() can detach the listeners; view2131821126 is tv_get_verification_code and
   * view2131821127 is btn_complete.
   */
  private View view2131821126;
  private View view2131821127;

  @UiThread
  public AmendPhoneActivity_ViewBinding(AmendPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendPhoneActivity_ViewBinding(final AmendPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mGetCode' and method 'click'");
    target.mGetCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mGetCode'", TextView.class);
    view2131821126 = view;
    // Debounced, so a quick second tap is dropped instead of sending another code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mComplete' and method 'click'");
    target.mComplete = Utils.castView(view, R.id.btn_complete, "field 'mComplete'", Button.class);
    view2131821127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumber'", EditText.class);
    // All five views are required, so a layout without one of these ids fails here rather than
    // later in click().
    target.mVerifcationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerifcationCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCode = null;
    target.mComplete = null;
    target.et_pwd = null;
    target.mPhoneNumber = null;
    target.mVerifcationCode = null;

    view2131821126.setOnClickListener(null);
    view2131821126 = null;
    view2131821127.setOnClickListener(null);
    view2131821127 = null;
  }
}
