/*
 * Binds three views of TTSNormalCreateVoiceFragment from a source view: a ScrollTextView, a
 * SurfaceView and a LinearLayout, each looked up by id. A missing or wrongly typed view raises an
 * error that names the field. unbind nulls those fields and drops the target.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.view.ScrollTextView;

public class TTSNormalCreateVoiceFragment_ViewBinding implements Unbinder {
  private TTSNormalCreateVoiceFragment target;

  @UiThread
  public TTSNormalCreateVoiceFragment_ViewBinding(TTSNormalCreateVoiceFragment target,
      View source) {
    this.target = target;

    target.mAvstvCreateVoice = Utils.findRequiredViewAsType(source, R.id.avstv_create_voice, "field 'mAvstvCreateVoice'", ScrollTextView.class);
    target.mSurface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'mSurface'", SurfaceView.class);
    target.mLlCreateNormal = Utils.findRequiredViewAsType(source, R.id.ll_create_normal, "field 'mLlCreateNormal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and this.target cleared first, so a repeated unbind fails fast with
    // IllegalStateException.
    TTSNormalCreateVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvstvCreateVoice = null;
    target.mSurface = null;
    target.mLlCreateNormal = null;
  }
}
