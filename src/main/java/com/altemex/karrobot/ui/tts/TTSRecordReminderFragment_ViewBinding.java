/*
 * Wires TTSRecordReminderFragment to its layout. Two buttons are stored in the fragment and both
 * forward clicks, with the clicked view, to the same onViewClicked, which can tell them apart by
 * id; two linear layouts are only looked up and stored. The button views are also kept here so
 * unbind can detach their listeners.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSRecordReminderFragment_ViewBinding implements Unbinder {
  private TTSRecordReminderFragment target;

  private View testEnviromentView;

  private View skipStartView;

  @UiThread
  public TTSRecordReminderFragment_ViewBinding(final TTSRecordReminderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.btn_test_enviroment, "field 'mBtnTestEnviroment' and method 'onViewClicked'");
    target.mBtnTestEnviroment = Utils.castView(view, R.id.btn_test_enviroment, "field 'mBtnTestEnviroment'", Button.class);
    testEnviromentView = view;
    // The butterknife debouncing listener filters out repeated clicks in quick succession before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, passed on so the single handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_start, "field 'mBtnSkipStart' and method 'onViewClicked'");
    target.mBtnSkipStart = Utils.castView(view, R.id.btn_skip_start, "field 'mBtnSkipStart'", Button.class);
    skipStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
    target.mLlMainReminder = Utils.findRequiredViewAsType(source, R.id.ll_main_reminder, "field 'mLlMainReminder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSRecordReminderFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTestEnviroment = null;
    target.mBtnSkipStart = null;
    target.mLlTips = null;
    target.mLlMainReminder = null;

    // Listeners are removed through the kept references because the fragment's own fields were
    // just set to null.
    testEnviromentView.setOnClickListener(null);
    testEnviromentView = null;
    skipStartView.setOnClickListener(null);
    skipStartView = null;
  }
}
