/*
 * Binds the views of an EditorBellRembinderFragmentActivity to its fields and sends their clicks
 * and check changes to the activity's onClick and onCheckedChanged. The two-argument constructor
 * finds each view under source and stores the required ones in the target's fields. It also keeps,
 * in its own fields, every view that gets a listener. unbind later clears the target fields,
 * detaches those listeners and drops the references. The one-argument constructor uses the
 * activity window's decor view as the source, so the content view must already be set.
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

public class EditorBellRembinderFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditorBellRembinderFragmentActivity target;

  /**
   * Each of these view fields is paired with one findRequiredView call in the constructor. They
   * are kept only so unbind can remove the listener attached to that view.
   */
  private View view7f110101;

  private View view7f1100ff;

  private View view7f110103;

  private View view7f1103ba;

  private View view7f1100fc;

  @UiThread
  public EditorBellRembinderFragmentActivity_ViewBinding(
      EditorBellRembinderFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorBellRembinderFragmentActivity_ViewBinding(final EditorBellRembinderFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // A findRequired call throws if the id is missing under source or the view has the wrong
    // class. So a layout without one of these views fails at bind time, with an error naming the
    // quoted field.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.reminder_family_recycle, "field 'mRecycleView'", RecyclerView.class);
    // This view gets both a field and a listener. It is fetched untyped once, cast for the field,
    // then kept in view7f110103 for unbind.
    view = Utils.findRequiredView(source, R.id.reminder_family_select_cb, "field 'mSelectCb' and method 'onClick'");
    target.mSelectCb = Utils.castView(view, R.id.reminder_family_select_cb, "field 'mSelectCb'", CheckBox.class);
    view7f110103 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onClick once.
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
    // Only a listener is attached here. The cast requires the layout view to be a CompoundButton,
    // and only the new checked state is forwarded to the activity.
    view = Utils.findRequiredView(source, R.id.reminder_type_iv, "method 'onCheckedChanged'");
    view7f1100fc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_time_rl, "method 'onClick'");
    view7f1100ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view7f1103ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_time_rl, "method 'onClick'");
    view7f110101 = view;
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
    EditorBellRembinderFragmentActivity target = this.target;
    // Unbinding twice throws here, before any field is touched.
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

    // Listeners are removed so the retained views can no longer call into the unbound activity.
    view7f110103.setOnClickListener(null);
    view7f110103 = null;
    ((CompoundButton) view7f1100fc).setOnCheckedChangeListener(null);
    view7f1100fc = null;
    view7f1100ff.setOnClickListener(null);
    view7f1100ff = null;
    view7f1103ba.setOnClickListener(null);
    view7f1103ba = null;
    view7f110101.setOnClickListener(null);
    view7f110101 = null;
  }
}
