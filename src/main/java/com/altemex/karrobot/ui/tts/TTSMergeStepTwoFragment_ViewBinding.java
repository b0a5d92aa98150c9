/*
 * Connects the fragment's view fields to the views in its inflated layout by resource id, and
 * sends clicks on the save, set and play views to the fragment's onViewClicked. The constructor
 * fills each field and keeps the three clickable views, and unbind later nulls every field and
 * removes those click listeners. Each instance serves one bind and one unbind; a second unbind
 * throws.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.SeekBarStep;

public class TTSMergeStepTwoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null to mark the bindings as cleared.
   */
  private TTSMergeStepTwoFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are already null.
   */
  private View viewSaveTtsPlayer;

  private View viewSetTtsPlayer;

  private View viewPlayMergeTts;

  @UiThread
  public TTSMergeStepTwoFragment_ViewBinding(final TTSMergeStepTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, and the quoted field name appears in that message.
    target.mTvWordSpeed = Utils.findRequiredViewAsType(source, R.id.tv_word_speed, "field 'mTvWordSpeed'", TextView.class);
    target.mTvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'mTvVoiceValue'", TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    // The view is fetched once, stored in the field, and given a click listener, so both the field
    // and onViewClicked refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_save_tts_player, "field 'mBtnSaveTtsPlayer' and method 'onViewClicked'");
    target.mBtnSaveTtsPlayer = Utils.castView(view, R.id.btn_save_tts_player, "field 'mBtnSaveTtsPlayer'", Button.class);
    viewSaveTtsPlayer = view;
    // DebouncingOnClickListener drops clicks that come too fast after one another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_tts_player, "field 'mBtnSetTtsPlayer' and method 'onViewClicked'");
    target.mBtnSetTtsPlayer = Utils.castView(view, R.id.btn_set_tts_player, "field 'mBtnSetTtsPlayer'", Button.class);
    viewSetTtsPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbWordSpeed = Utils.findRequiredViewAsType(source, R.id.sb_word_speed, "field 'mSbWordSpeed'", SeekBar.class);
    target.mIvMergeVoiceListenerBg = Utils.findRequiredViewAsType(source, R.id.iv_merge_voice_listener_bg, "field 'mIvMergeVoiceListenerBg'", ImageView.class);
    target.mSbVoiceValue = Utils.findRequiredViewAsType(source, R.id.sb_voice_value, "field 'mSbVoiceValue'", SeekBar.class);
    target.mSbVolumeValue = Utils.findRequiredViewAsType(source, R.id.sb_volume_value, "field 'mSbVolumeValue'", SeekBarStep.class);
    target.mLlIconMergeVoiceListener = Utils.findRequiredViewAsType(source, R.id.ll_icon_merge_voice_listener, "field 'mLlIconMergeVoiceListener'", FrameLayout.class);
    target.mTvTtsMergeContent = Utils.findRequiredViewAsType(source, R.id.tv_tts_merge_content, "field 'mTvTtsMergeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_merge_tts, "field 'mIvPlayMergeTts' and method 'onViewClicked'");
    target.mIvPlayMergeTts = Utils.castView(view, R.id.iv_play_merge_tts, "field 'mIvPlayMergeTts'", ImageView.class);
    viewPlayMergeTts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPauseMergeTts = Utils.findRequiredViewAsType(source, R.id.iv_pause_merge_tts, "field 'mIvPauseMergeTts'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSMergeStepTwoFragment target = this.target;
    // Calling unbind a second time, or after the target is gone, fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a reentrant call during cleanup hits
    // the check above.
    this.target = null;

    target.mTvWordSpeed = null;
    target.mTvVoiceValue = null;
    target.mTvVolume = null;
    target.mBtnSaveTtsPlayer = null;
    target.mBtnSetTtsPlayer = null;
    target.mSbWordSpeed = null;
    target.mIvMergeVoiceListenerBg = null;
    target.mSbVoiceValue = null;
    target.mSbVolumeValue = null;
    target.mLlIconMergeVoiceListener = null;
    target.mTvTtsMergeContent = null;
    target.mIvPlayMergeTts = null;
    target.mIvPauseMergeTts = null;

    // Removing the listeners ends the references the anonymous click handlers hold to the
    // fragment.
    viewSaveTtsPlayer.setOnClickListener(null);
    viewSaveTtsPlayer = null;
    viewSetTtsPlayer.setOnClickListener(null);
    viewSetTtsPlayer = null;
    viewPlayMergeTts.setOnClickListener(null);
    viewPlayMergeTts = null;
  }
}
