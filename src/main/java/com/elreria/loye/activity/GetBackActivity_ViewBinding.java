/*
 * Connects GetBackActivity's four annotated view fields and its click handler to a view tree, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the source.
 * Each required lookup fails with a message naming the field if the id is absent or the view has
 * the wrong type. Both clickable views call the same target.OnClick through a
 * DebouncingOnClickListener, and they are kept in fields so that unbind can detach their
 * listeners.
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
import com.elreria.loye.custom_view.LastInputEditText;

public class GetBackActivity_ViewBinding implements Unbinder {
  private GetBackActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; view2131820891 plays the same role
   * for the other button.
   */
  private View view2131820889;

  private View view2131820891;

  @UiThread
  public GetBackActivity_ViewBinding(GetBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBackActivity_ViewBinding(final GetBackActivity target, View source) {
    this.target = target;

    View view;
    target.getbackInputVcode = Utils.findRequiredViewAsType(source, R.id.getback_input_vcode, "field 'getbackInputVcode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.getback_btn_resend_vcode, "field 'getbackBtnResendVcode' and method 'OnClick'");
    target.getbackBtnResendVcode = Utils.castView(view, R.id.getback_btn_resend_vcode, "field 'getbackBtnResendVcode'", CountDownTextView.class);
    view2131820889 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.getbackPwd = Utils.findRequiredViewAsType(source, R.id.getback_pwd, "field 'getbackPwd'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.getback_btn_reset_pwd, "field 'getbackBtnResetPwd' and method 'OnClick'");
    target.getbackBtnResetPwd = Utils.castView(view, R.id.getback_btn_reset_pwd, "field 'getbackBtnResetPwd'", TextView.class);
    view2131820891 = view;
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
    // target is set to null first, so a second unbind call throws instead of working on fields
    // that are already cleared.
    GetBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getbackInputVcode = null;
    target.getbackBtnResendVcode = null;
    target.getbackPwd = null;
    target.getbackBtnResetPwd = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that refer
    // to the activity.
    view2131820889.setOnClickListener(null);
    view2131820889 = null;
    view2131820891.setOnClickListener(null);
    view2131820891 = null;
  }
}
