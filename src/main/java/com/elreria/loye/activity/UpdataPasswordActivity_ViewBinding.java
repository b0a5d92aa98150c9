/*
 * Binds UpdataPasswordActivity's two password fields and its finish button by id, and routes
 * button clicks to the activity's OnClick method. The button view is kept in a field so unbind can
 * remove its listener. Any missing id or wrong view type throws during binding.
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
import com.elreria.loye.custom_view.LastInputEditText;

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
  private UpdataPasswordActivity target;

  private View view2131820945;

  @UiThread
  public UpdataPasswordActivity_ViewBinding(UpdataPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", LastInputEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", LastInputEditText.class);
    // The button is looked up once and used twice: cast into btnFinish and stored in
    // view2131820945 for the listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'OnClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    view2131820945 = view;
    // ButterKnife's debouncing listener drops quick repeat taps, so one tap leads to only one
    // OnClick and one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwd = null;
    target.newPassword = null;
    target.btnFinish = null;

    // Removing the listener stops the button's listener from keeping the activity reachable after
    // unbind.
    view2131820945.setOnClickListener(null);
    view2131820945 = null;
  }
}
