/*
 * Fills the sixteen annotated view fields of TTSPlayerEditActivity by id and clears them again in
 * unbind. Each lookup requires the view to exist and to match the field's type; otherwise an
 * exception naming the field is thrown, so the layout ids and this field list must change
 * together. No click or SeekBar listeners are set here.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSPlayerEditActivity_ViewBinding implements Unbinder {
  private TTSPlayerEditActivity target;

  @UiThread
  public TTSPlayerEditActivity_ViewBinding(TTSPlayerEditActivity target) {
    // The activity variant searches the window's decor view, so it only works after setContentView
    // has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSPlayerEditActivity_ViewBinding(TTSPlayerEditActivity target, View source) {
    // Kept so unbind can reach the fields; a null value also marks the binding as already cleared.
    this.target = target;

    // The description strings only appear in error messages; they name the field, so a missing or
    // mistyped id is easy to trace.
    target.mTvTtsMergeContent = Utils.findRequiredViewAsType(source, R.id.tv_tts_merge_content, "field 'mTvTtsMergeContent'", TextView.class);
    target.mTvWordSpeed = Utils.findRequiredViewAsType(source, R.id.tv_word_speed, "field 'mTvWordSpeed'", TextView.class);
    target.mSbWordSpeed = Utils.findRequiredViewAsType(source, R.id.sb_word_speed, "field 'mSbWordSpeed'", SeekBar.class);
    target.mLlWordSpeed = Utils.findRequiredViewAsType(source, R.id.ll_word_speed, "field 'mLlWordSpeed'", LinearLayout.class);
    target.mTvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'mTvVoiceValue'", TextView.class);
    target.mSbVoiceValue = Utils.findRequiredViewAsType(source, R.id.sb_voice_value, "field 'mSbVoiceValue'", SeekBar.class);
    target.mLlVoiceValue = Utils.findRequiredViewAsType(source, R.id.ll_voice_value, "field 'mLlVoiceValue'", LinearLayout.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    target.mSbVolumeValue = Utils.findRequiredViewAsType(source, R.id.sb_volume_value, "field 'mSbVolumeValue'", SeekBar.class);
    target.mLlVolume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'mLlVolume'", LinearLayout.class);
    target.mBtnSaveTtsPlayer = Utils.findRequiredViewAsType(source, R.id.btn_save_tts_player, "field 'mBtnSaveTtsPlayer'", Button.class);
    target.mBtnSetTtsPlayer = Utils.findRequiredViewAsType(source, R.id.btn_set_tts_player, "field 'mBtnSetTtsPlayer'", Button.class);
    target.mIvMergeVoiceListenerBg = Utils.findRequiredViewAsType(source, R.id.iv_merge_voice_listener_bg, "field 'mIvMergeVoiceListenerBg'", ImageView.class);
    target.mLlIconMergeVoiceListener = Utils.findRequiredViewAsType(source, R.id.ll_icon_merge_voice_listener, "field 'mLlIconMergeVoiceListener'", FrameLayout.class);
    target.mIvPlayMergeTts = Utils.findRequiredViewAsType(source, R.id.iv_play_merge_tts, "field 'mIvPlayMergeTts'", ImageView.class);
    target.mIvPauseMergeTts = Utils.findRequiredViewAsType(source, R.id.iv_pause_merge_tts, "field 'mIvPauseMergeTts'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSPlayerEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws IllegalStateException instead of
    // running again.
    this.target = null;

    // After this, any use of these fields in the activity meets null, and the views are no longer
    // held through them.
    target.mTvTtsMergeContent = null;
    target.mTvWordSpeed = null;
    target.mSbWordSpeed = null;
    target.mLlWordSpeed = null;
    target.mTvVoiceValue = null;
    target.mSbVoiceValue = null;
    target.mLlVoiceValue = null;
    target.mTvVolume = null;
    target.mSbVolumeValue = null;
    target.mLlVolume = null;
    target.mBtnSaveTtsPlayer = null;
    target.mBtnSetTtsPlayer = null;
    target.mIvMergeVoiceListenerBg = null;
    target.mLlIconMergeVoiceListener = null;
    target.mIvPlayMergeTts = null;
    target.mIvPauseMergeTts = null;
  }
}
