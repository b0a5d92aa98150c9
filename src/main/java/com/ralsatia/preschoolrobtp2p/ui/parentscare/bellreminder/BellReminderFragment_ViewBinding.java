/*
 * Connects the fragment's view fields to the views found in a given root and sends the select
 * checkbox and time row clicks to onClick and the type toggle's changes to onCheckedChanged.
 * Clicks go through debouncing listeners. A missing required view makes binding fail at once.
 * unbind clears the fields and removes the listeners, and may run only once.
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
import com.prirara.publiclib.pub_customview.RecordButton;

public class BellReminderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BellReminderFragment target;

  /**
   * The three views that got listeners are kept so unbind can detach them.
   */
  private View selectCbView;

  private View reminderTypeView;

  private View reminderTimeRlView;

  @UiThread
  public BellReminderFragment_ViewBinding(final BellReminderFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.reminder_family_recycle, "field 'mRecycleView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.reminder_family_select_cb, "field 'mSelectCb' and method 'onClick'");
    target.mSelectCb = Utils.castView(view, R.id.reminder_family_select_cb, "field 'mSelectCb'", CheckBox.class);
    selectCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReminderTitleEt = Utils.findRequiredViewAsType(source, R.id.reminder_title_et, "field 'mReminderTitleEt'", EditText.class);
    target.mReminderRecordBtn = Utils.findRequiredViewAsType(source, R.id.reminder_record_btn, "field 'mReminderRecordBtn'", RecordButton.class);
    target.mReminderTimeTv = Utils.findRequiredViewAsType(source, R.id.reminder_time_tv, "field 'mReminderTimeTv'", TextView.class);
    // Only the listener is attached here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.reminder_type_iv, "method 'onCheckedChanged'");
    reminderTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes only the new checked state to the fragment.
        target.onCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_time_rl, "method 'onClick'");
    reminderTimeRlView = view;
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
    BellReminderFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSelectCb = null;
    target.mReminderTitleEt = null;
    target.mReminderRecordBtn = null;
    target.mReminderTimeTv = null;

    // Removing the listeners ends their references to the fragment.
    selectCbView.setOnClickListener(null);
    selectCbView = null;
    ((CompoundButton) reminderTypeView).setOnCheckedChangeListener(null);
    reminderTypeView = null;
    reminderTimeRlView.setOnClickListener(null);
    reminderTimeRlView = null;
  }
}
