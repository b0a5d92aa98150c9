/*
 * ButterKnife binding that assigns the activity's merge container field from a view tree and
 * clears it on unbind. The one-argument constructor searches the whole window decor view. The
 * two-argument form searches the given source, which is how the activity binds its inflated
 * content. Calling unbind a second time throws.
 */
package com.altemex.karrobot.ui.tts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class TTSCreateVoiceActivity_ViewBinding implements Unbinder {
  private TTSCreateVoiceActivity target;

  @UiThread
  public TTSCreateVoiceActivity_ViewBinding(TTSCreateVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTSCreateVoiceActivity_ViewBinding(TTSCreateVoiceActivity target, View source) {
    this.target = target;

    // Throws if fl_merge_content is absent or is not a FrameLayout, naming the field in the
    // message.
    target.mFlMergeContent = Utils.findRequiredViewAsType(source, R.id.fl_merge_content, "field 'mFlMergeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSCreateVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mFlMergeContent = null;
  }
}
