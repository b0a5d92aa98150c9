/*
 * ButterKnife binding for the headset record test fragment. It assigns four view fields from the
 * fragment's view. Clicks on the record icon and on the bottom tips area both go to onViewClicked,
 * which receives the clicked view so the fragment can tell them apart by id. Only the two-argument
 * constructor exists, so the caller supplies the source view. unbind clears the fields and both
 * listeners and throws if called again.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSHeadsetRecordTestFragment_ViewBinding implements Unbinder {
  private TTSHeadsetRecordTestFragment target;

  /**
   * Retained so unbind can remove this view's click listener after the target fields are nulled.
   */
  private View ivStartRecordView;

  private View llBottomTipsView;

  @UiThread
  public TTSHeadsetRecordTestFragment_ViewBinding(final TTSHeadsetRecordTestFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_record, "field 'mIvStartRecord' and method 'onViewClicked'");
    target.mIvStartRecord = Utils.castView(view, R.id.iv_start_record, "field 'mIvStartRecord'", ImageView.class);
    ivStartRecordView = view;
    // Debounced so rapid repeat taps on the record icon are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_tips, "field 'mLlBottomTips' and method 'onViewClicked'");
    // The cast throws if ll_bottom_tips is not a RelativeLayout in the layout.
    target.mLlBottomTips = Utils.castView(view, R.id.ll_bottom_tips, "field 'mLlBottomTips'", RelativeLayout.class);
    llBottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'mTvBottomTips'", TextView.class);
    target.mLlHeadset = Utils.findRequiredViewAsType(source, R.id.ll_headset, "field 'mLlHeadset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSHeadsetRecordTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mIvStartRecord = null;
    target.mLlBottomTips = null;
    target.mTvBottomTips = null;
    target.mLlHeadset = null;

    // Both retained views drop their listeners, which capture target, so the views no longer
    // reference the fragment.
    ivStartRecordView.setOnClickListener(null);
    ivStartRecordView = null;
    llBottomTipsView.setOnClickListener(null);
    llBottomTipsView = null;
  }
}
