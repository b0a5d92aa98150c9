/*
 * Binds call_top_view into VideoCallActivity.mCallTopView and clears that field again on unbind.
 */
package com.ralsatia.preschoolrobtp2p.ui.videocall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // The one-argument form searches from the window's decor view, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.mCallTopView = Utils.findRequiredViewAsType(source, R.id.call_top_view, "field 'mCallTopView'", ImmersionTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallTopView = null;
  }
}
