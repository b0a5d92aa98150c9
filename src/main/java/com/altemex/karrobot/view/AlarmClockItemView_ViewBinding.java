/*
 * Assigns each bound field of the alarm item view by looking up its id under a source view and
 * casting the result to the field's type. Utils.findRequiredViewAsType fails when an id is absent
 * or has another type. unbind clears every field and may run only once per instance.
 */
package com.altemex.karrobot.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class AlarmClockItemView_ViewBinding implements Unbinder {
  private AlarmClockItemView target;

  @UiThread
  public AlarmClockItemView_ViewBinding(AlarmClockItemView target) {
    // The one-argument form searches for ids under the target view itself.
    this(target, target);
  }

  @UiThread
  public AlarmClockItemView_ViewBinding(AlarmClockItemView target, View source) {
    this.target = target;

    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
    target.tv_alarm_morning_after = Utils.findRequiredViewAsType(source, R.id.tv_alarm_morning_after, "field 'tv_alarm_morning_after'", TextView.class);
    target.tv_alarm_function = Utils.findRequiredViewAsType(source, R.id.tv_alarm_function, "field 'tv_alarm_function'", TextView.class);
    target.tv_alarm_days = Utils.findRequiredViewAsType(source, R.id.tv_alarm_days, "field 'tv_alarm_days'", TextView.class);
    target.iv_alarm_next = Utils.findRequiredViewAsType(source, R.id.iv_alarm_next, "field 'iv_alarm_next'", ImageView.class);
    target.iv_alarm_switch = Utils.findRequiredViewAsType(source, R.id.iv_alarm_switch, "field 'iv_alarm_switch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmClockItemView target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field drops the view's references to its bound children.
    target.ll_delete = null;
    target.tv_alarm_time = null;
    target.tv_alarm_morning_after = null;
    target.tv_alarm_function = null;
    target.tv_alarm_days = null;
    target.iv_alarm_next = null;
    target.iv_alarm_switch = null;
  }
}
