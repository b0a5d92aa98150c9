/*
 * Connects EditRemindActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it
 * to the target. Eight of the views also get a debouncing click listener that forwards to
 * target.OnClick. References to those eight views are kept so that unbind can detach their
 * listeners, after which it nulls every target field; unbind may run once, and a second call
 * throws.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class EditRemindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private EditRemindActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131821031;
  private View view2131821032;
  private View view2131821033;
  private View view2131821034;
  private View view2131821035;
  private View view2131821038;
  private View view2131821039;
  private View view2131821042;

  @UiThread
  public EditRemindActivity_ViewBinding(EditRemindActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found, as long as the layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRemindActivity_ViewBinding(final EditRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is missing, so a layout without
    // this view stops binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.alarm_type_getup, "field 'alarmTypeGetup' and method 'OnClick'");
    target.alarmTypeGetup = Utils.castView(view, R.id.alarm_type_getup, "field 'alarmTypeGetup'", RadioButton.class);
    view2131821031 = view;
    // The debouncing listener drops rapid repeat clicks and otherwise calls OnClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_eat, "field 'alarmTypeEat' and method 'OnClick'");
    target.alarmTypeEat = Utils.castView(view, R.id.alarm_type_eat, "field 'alarmTypeEat'", RadioButton.class);
    view2131821032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_drink, "field 'alarmTypeDrink' and method 'OnClick'");
    target.alarmTypeDrink = Utils.castView(view, R.id.alarm_type_drink, "field 'alarmTypeDrink'", RadioButton.class);
    view2131821033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_rest, "field 'alarmTypeRest' and method 'OnClick'");
    target.alarmTypeRest = Utils.castView(view, R.id.alarm_type_rest, "field 'alarmTypeRest'", RadioButton.class);
    view2131821034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_type_custom, "field 'alarmTypeCustom' and method 'OnClick'");
    target.alarmTypeCustom = Utils.castView(view, R.id.alarm_type_custom, "field 'alarmTypeCustom'", RadioButton.class);
    view2131821035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept for unbind.
    target.customAlarmName = Utils.findRequiredViewAsType(source, R.id.custom_alarm_name, "field 'customAlarmName'", EditText.class);
    target.customAlarmLayout = Utils.findRequiredViewAsType(source, R.id.custom_alarm_layout, "field 'customAlarmLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clock_seletct, "field 'clockSeletct' and method 'OnClick'");
    target.clockSeletct = Utils.castView(view, R.id.clock_seletct, "field 'clockSeletct'", TextView.class);
    view2131821038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.repeatTime = Utils.findRequiredViewAsType(source, R.id.repeat_time, "field 'repeatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repeat_content, "field 'repeatContent' and method 'OnClick'");
    target.repeatContent = Utils.castView(view, R.id.repeat_content, "field 'repeatContent'", LinearLayout.class);
    view2131821039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.alarmContent = Utils.findRequiredViewAsType(source, R.id.alarm_content, "field 'alarmContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'OnClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    view2131821042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The group is bound last, and EditRemindActivity attaches its checked-change listener after
    // bind returns.
    target.alarmTypeGroup = Utils.findRequiredViewAsType(source, R.id.alarm_type_group, "field 'alarmTypeGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRemindActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity no longer holds these views.
    target.alarmTypeGetup = null;
    target.alarmTypeEat = null;
    target.alarmTypeDrink = null;
    target.alarmTypeRest = null;
    target.alarmTypeCustom = null;
    target.customAlarmName = null;
    target.customAlarmLayout = null;
    target.clockSeletct = null;
    target.repeatTime = null;
    target.repeatContent = null;
    target.alarmContent = null;
    target.deleteBtn = null;
    target.alarmTypeGroup = null;

    // Removes the forwarding listeners before dropping the references. Each listener holds the
    // target and would keep it reachable from its view.
    view2131821031.setOnClickListener(null);
    view2131821031 = null;
    view2131821032.setOnClickListener(null);
    view2131821032 = null;
    view2131821033.setOnClickListener(null);
    view2131821033 = null;
    view2131821034.setOnClickListener(null);
    view2131821034 = null;
    view2131821035.setOnClickListener(null);
    view2131821035 = null;
    view2131821038.setOnClickListener(null);
    view2131821038 = null;
    view2131821039.setOnClickListener(null);
    view2131821039 = null;
    view2131821042.setOnClickListener(null);
    view2131821042 = null;
  }
}
