/*
 * Binds TTSOverPersonFragment's four views from the given source view. It routes finish-button
 * clicks to onViewClicked through a DebouncingOnClickListener, which drops rapid repeated clicks.
 * The finish button's view is kept in a field so unbind can remove its listener after nulling the
 * fragment's fields; a second unbind throws.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSOverPersonFragment_ViewBinding implements Unbinder {
  private TTSOverPersonFragment target;

  private View view2131820945;

  @UiThread
  public TTSOverPersonFragment_ViewBinding(final TTSOverPersonFragment target, View source) {
    this.target = target;

    View view;
    target.mIvVoiceTestOk = Utils.findRequiredViewAsType(source, R.id.iv_voice_test_ok, "field 'mIvVoiceTestOk'", ImageView.class);
    // Looked up once as a plain View, so the same reference serves the cast field, the stored view
    // and the click wiring.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    view2131820945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCttsTips = Utils.findRequiredViewAsType(source, R.id.tv_ctts_tips, "field 'mTvCttsTips'", TextView.class);
    target.mTvDetailTips = Utils.findRequiredViewAsType(source, R.id.tv_detail_tips, "field 'mTvDetailTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSOverPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVoiceTestOk = null;
    target.mBtnFinish = null;
    target.mTvCttsTips = null;
    target.mTvDetailTips = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    view2131820945.setOnClickListener(null);
    view2131820945 = null;
  }
}
