/*
 * Connects SetNewPasswordActivity to its layout by filling its two password fields and attaching
 * its submit click handler. unbind reverses this exactly once.
 */
package com.evvovan.www.loye.code.login.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  private SetNewPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view2131822340;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    // Uses the activity's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editText_confirm_password, "field 'mEdtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    view2131822340 = view;
    // The debouncing listener ignores taps that come in quick succession, so one burst triggers
    // target.onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPassword = null;
    target.mEdtConfirmPassword = null;

    view2131822340.setOnClickListener(null);
    view2131822340 = null;
  }
}
