/*
 * Binds the views of the bell reminder activity's layout into its fields and connects that
 * activity's click and check handlers. The constructor finds each view under a root view and
 * stores it in the target's fields. It attaches debounced click listeners that forward to
 * target.onClick, and a checked-change listener that forwards to target.onCheckedChanged. unbind
 * reverses all of this and may run only once per binding.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.RecordButton;

public class NewBellRembinderFragmentActivity_ViewBinding implements Unbinder {
  private NewBellRembinderFragmentActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners after the
   * target's fields are nulled.
   */
  private View viewReminderFamilySelectCb;

  private View viewReminderType;

  private View viewReminderTimeRl;

  private View viewRightTv;

  private View viewRepeatTimeRl;

  @UiThread
  public NewBellRembinderFragmentActivity_ViewBinding(
      NewBellRembinderFragmentActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required-view lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBellRembinderFragmentActivity_ViewBinding(
      final NewBellRembinderFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.reminder_family_recycle, "field 'mRecycleView'", RecyclerView.class);
    // Butter Knife's findRequiredView throws when the id is absent, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.reminder_family_select_cb, "field 'mSelectCb' and method 'onClick'");
    // One view serves as both the mSelectCb field and a click source; the checkbox's clicks go to
    // onClick, not to a checked-change callback.
    target.mSelectCb = Utils.castView(view, R.id.reminder_family_select_cb, "field 'mSelectCb'", CheckBox.class);
    viewReminderFamilySelectCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReminderTitleEt = Utils.findRequiredViewAsType(source, R.id.reminder_title_et, "field 'mReminderTitleEt'", EditText.class);
    target.mReminderRecordBtn = Utils.findRequiredViewAsType(source, R.id.reminder_record_btn, "field 'mReminderRecordBtn'", RecordButton.class);
    target.mReminderTimeTv = Utils.findRequiredViewAsType(source, R.id.reminder_time_tv, "field 'mReminderTimeTv'", TextView.class);
    target.mRepeatTimeTv = Utils.findRequiredViewAsType(source, R.id.repeat_time_tv, "field 'mRepeatTimeTv'", TextView.class);
    target.mRemarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_content_text, "field 'mRemarksEt'", EditText.class);
    // This view is looked up only to attach a listener and is not stored in any target field.
    view = Utils.findRequiredView(source, R.id.reminder_type_iv, "method 'onCheckedChanged'");
    viewReminderType = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button that fired is dropped, so the target
        // cannot tell the source apart.
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_time_rl, "method 'onClick'");
    viewReminderTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_time_rl, "method 'onClick'");
    viewRepeatTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBellRembinderFragmentActivity target = this.target;
    // A second unbind call fails here, because the first call clears this.target before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mRecycleView = null;
    target.mSelectCb = null;
    target.mReminderTitleEt = null;
    target.mReminderRecordBtn = null;
    target.mReminderTimeTv = null;
    target.mRepeatTimeTv = null;
    target.mRemarksEt = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewReminderFamilySelectCb.setOnClickListener(null);
    viewReminderFamilySelectCb = null;
    ((CompoundButton) viewReminderType).setOnCheckedChangeListener(null);
    viewReminderType = null;
    viewReminderTimeRl.setOnClickListener(null);
    viewReminderTimeRl = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewRepeatTimeRl.setOnClickListener(null);
    viewRepeatTimeRl = null;
  }
}
