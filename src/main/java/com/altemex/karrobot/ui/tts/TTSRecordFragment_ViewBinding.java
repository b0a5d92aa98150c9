/*
 * Connects TTSRecordFragment to its inflated layout: the constructor looks up the mic and
 * countdown views by id, stores them in the fragment's fields, and routes clicks on the mic to
 * onViewClicked. The mic view is also kept here so unbind can detach its listener after clearing
 * the fragment's fields.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.MicView;

public class TTSRecordFragment_ViewBinding implements Unbinder {
  private TTSRecordFragment target;

  private View startTestView;

  @UiThread
  public TTSRecordFragment_ViewBinding(final TTSRecordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_start_test, "field 'mIvStartTest' and method 'onViewClicked'");
    target.mIvStartTest = Utils.castView(view, R.id.iv_start_test, "field 'mIvStartTest'", MicView.class);
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSRecordFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStartTest = null;
    target.mTvCountDownTime = null;

    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
