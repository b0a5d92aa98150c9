/*
 * Connects TTSTestNoiseActivity's annotated fields and click handler to views found under a source
 * view. The constructor looks up each required view, casts it to the field's type and stores it on
 * the activity. The four clickable views also get a debouncing listener that forwards the clicked
 * view to onViewClicked, and they are kept here so unbind can detach those listeners later. unbind
 * nulls every field and listener and can run only once.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.RadarScanView;

public class TTSTestNoiseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private TTSTestNoiseActivity target;

  /**
   * Held only so unbind can remove the click listener after target.mBtnStartRecord, which points
   * at the same view, has been cleared.
   */
  private View btnStartRecordView;

  private View llRestartTestView;

  private View llBottomTipsView;

  private View btnSkipStartView;

  @UiThread
  public TTSTestNoiseActivity_ViewBinding(TTSTestNoiseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSTestNoiseActivity_ViewBinding(final TTSTestNoiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, naming both the field and
    // the method that need the view.
    view = Utils.findRequiredView(source, R.id.btn_start_record, "field 'mBtnStartRecord' and method 'onViewClicked'");
    target.mBtnStartRecord = Utils.castView(view, R.id.btn_start_record, "field 'mBtnStartRecord'", Button.class);
    btnStartRecordView = view;
    // The debouncing listener guards against rapid repeated taps running onViewClicked, and so a
    // screen change, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mRsvStartTest = Utils.findRequiredViewAsType(source, R.id.rsv_start_test, "field 'mRsvStartTest'", RadarScanView.class);
    target.mTvTestOk = Utils.findRequiredViewAsType(source, R.id.tv_test_ok, "field 'mTvTestOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_restart_test, "field 'mLlRestartTest' and method 'onViewClicked'");
    target.mLlRestartTest = Utils.castView(view, R.id.ll_restart_test, "field 'mLlRestartTest'", LinearLayout.class);
    llRestartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTestIng = Utils.findRequiredViewAsType(source, R.id.tv_test_ing, "field 'mTvTestIng'", TextView.class);
    target.mIvVoiceTestOk = Utils.findRequiredViewAsType(source, R.id.iv_voice_test_ok, "field 'mIvVoiceTestOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_tips, "field 'mLlBottomTips' and method 'onViewClicked'");
    target.mLlBottomTips = Utils.castView(view, R.id.ll_bottom_tips, "field 'mLlBottomTips'", RelativeLayout.class);
    llBottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'mTvBottomTips'", TextView.class);
    target.mLlTestFailed = Utils.findRequiredViewAsType(source, R.id.ll_test_failed, "field 'mLlTestFailed'", LinearLayout.class);
    target.mTvTestFailed = Utils.findRequiredViewAsType(source, R.id.tv_test_failed, "field 'mTvTestFailed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip_start, "field 'mBtnSkipStart' and method 'onViewClicked'");
    target.mBtnSkipStart = Utils.castView(view, R.id.btn_skip_start, "field 'mBtnSkipStart'", Button.class);
    btnSkipStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSTestNoiseActivity target = this.target;
    // A second unbind throws rather than running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released before the field resets below.
    this.target = null;

    target.mBtnStartRecord = null;
    target.mRsvStartTest = null;
    target.mTvTestOk = null;
    target.mLlRestartTest = null;
    target.mTvTestIng = null;
    target.mIvVoiceTestOk = null;
    target.mLlBottomTips = null;
    target.mTvBottomTips = null;
    target.mLlTestFailed = null;
    target.mTvTestFailed = null;
    target.mBtnSkipStart = null;

    // Detaching the listeners stops the views from holding references to the target after unbind.
    btnStartRecordView.setOnClickListener(null);
    btnStartRecordView = null;
    llRestartTestView.setOnClickListener(null);
    llRestartTestView = null;
    llBottomTipsView.setOnClickListener(null);
    llBottomTipsView = null;
    btnSkipStartView.setOnClickListener(null);
    btnSkipStartView = null;
  }
}
