/*
 * ButterKnife binding for RobotInfoFragment. It fills homeCardTv from the view with id
 * home_sdcard_tv and clears the field on unbind.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;

public class RobotInfoFragment_ViewBinding implements Unbinder {
  private RobotInfoFragment target;

  @UiThread
  public RobotInfoFragment_ViewBinding(RobotInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView.
    target.homeCardTv = Utils.findRequiredViewAsType(source, R.id.home_sdcard_tv, "field 'homeCardTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotInfoFragment target = this.target;
    // A binding can be cleared only once; a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCardTv = null;
  }
}
