/*
 * Binds the two time EditTexts and the ToggleButton into DevNotDisturbActivity. It also routes
 * clicks on txt_btn_save to OnclickSave through a DebouncingOnClickListener. unbind clears the
 * fields and removes the click listener, and a second call throws.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class DevNotDisturbActivity_ViewBinding implements Unbinder {
  private DevNotDisturbActivity target;

  /**
   * The save view is kept so unbind can remove the listener it was given.
   */
  private View txtBtnSave;

  @UiThread
  public DevNotDisturbActivity_ViewBinding(DevNotDisturbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevNotDisturbActivity_ViewBinding(final DevNotDisturbActivity target, View source) {
    this.target = target;

    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", EditText.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", EditText.class);
    target.imv_not_disturb = Utils.findRequiredViewAsType(source, R.id.imv_not_disturb, "field 'imv_not_disturb'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_btn_save, "method 'OnclickSave'");
    txtBtnSave = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap sends
    // one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevNotDisturbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.tv_end_time = null;
    target.imv_not_disturb = null;

    // Removing the listener drops the reference it holds to the activity.
    txtBtnSave.setOnClickListener(null);
    txtBtnSave = null;
  }
}
