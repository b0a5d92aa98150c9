/*
 * Connects TTSWarmUpFragment's annotated fields and its mic click handler to views found under the
 * fragment's inflated layout. The constructor looks up and casts each required view, and gives the
 * mic view a debouncing listener that calls the no-argument onViewClicked. The fragment keeps the
 * returned Unbinder and calls unbind in onDestroyView, which nulls every field and detaches the
 * listener.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.CountDownTimerView;
import com.altemex.karrobot.view.MicView;
import com.altemex.karrobot.view.loadview.AVLoadingIndicatorView;

public class TTSWarmUpFragment_ViewBinding implements Unbinder {
  private TTSWarmUpFragment target;

  /**
   * Kept only so unbind can remove the listener after the mIvStartTest field is cleared.
   */
  private View ivStartTestView;

  @UiThread
  public TTSWarmUpFragment_ViewBinding(final TTSWarmUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_test, "field 'mIvStartTest' and method 'onViewClicked'");
    target.mIvStartTest = Utils.castView(view, R.id.iv_start_test, "field 'mIvStartTest'", MicView.class);
    ivStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", CountDownTimerView.class);
    target.mTvPoemContentFirst = Utils.findRequiredViewAsType(source, R.id.tv_poem_content_first, "field 'mTvPoemContentFirst'", TextView.class);
    target.mTvPoemContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_poem_content_two, "field 'mTvPoemContentTwo'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mAlvWave = Utils.findRequiredViewAsType(source, R.id.alv_wave, "field 'mAlvWave'", AVLoadingIndicatorView.class);
    target.mLlWarmReminder = Utils.findRequiredViewAsType(source, R.id.ll_warm_reminder, "field 'mLlWarmReminder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSWarmUpFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStartTest = null;
    target.mTvCountDownTime = null;
    target.mTvPoemContentFirst = null;
    target.mTvPoemContentTwo = null;
    target.mTvTips = null;
    target.mAlvWave = null;
    target.mLlWarmReminder = null;

    // Detaching the listener stops the mic view from holding a reference to the fragment after
    // unbind.
    ivStartTestView.setOnClickListener(null);
    ivStartTestView = null;
  }
}
