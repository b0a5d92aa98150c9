/*
 * Binds the activity's pad field: the one-argument constructor uses the window's decor view as the
 * search root, and the two-argument one finds the sport_action_control view and casts it to
 * DirectControlCiclrImageView, throwing if the view is missing or of another type. unbind clears
 * the field and may run only once; a second call throws IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;

public class CameraSportActivity_ViewBinding implements Unbinder {
  private CameraSportActivity target;

  @UiThread
  public CameraSportActivity_ViewBinding(CameraSportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraSportActivity_ViewBinding(CameraSportActivity target, View source) {
    this.target = target;

    target.mSportImg = Utils.findRequiredViewAsType(source, R.id.sport_action_control, "field 'mSportImg'", DirectControlCiclrImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSportImg = null;
  }
}
