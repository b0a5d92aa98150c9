/*
 * Binds the activity's fl_record_prepare container into mFlRecordPrepare, searching either the
 * window's decor view or a given root. unbind clears the field.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSRecordPrepareActivity_ViewBinding implements Unbinder {
  private TTSRecordPrepareActivity target;

  @UiThread
  public TTSRecordPrepareActivity_ViewBinding(TTSRecordPrepareActivity target) {
    // The decor view covers the whole window, so views added into rl_body are found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSRecordPrepareActivity_ViewBinding(TTSRecordPrepareActivity target, View source) {
    this.target = target;

    target.mFlRecordPrepare = Utils.findRequiredViewAsType(source, R.id.fl_record_prepare, "field 'mFlRecordPrepare'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSRecordPrepareActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlRecordPrepare = null;
  }
}
