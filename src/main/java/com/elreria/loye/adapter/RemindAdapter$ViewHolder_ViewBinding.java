/*
 * Links a reminder row's holder to its five views. The constructor finds the icon, time, label,
 * toggle and root views by id in the row and stores them in the holder, and unbind clears those
 * fields.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class RemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindAdapter.ViewHolder target;

  @UiThread
  public RemindAdapter$ViewHolder_ViewBinding(RemindAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // row layout must contain all five ids.
    target.clockIcon = Utils.findRequiredViewAsType(source, R.id.clock_icon, "field 'clockIcon'", ImageView.class);
    target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
    target.clockTab = Utils.findRequiredViewAsType(source, R.id.clock_tab, "field 'clockTab'", TextView.class);
    target.clockPw = Utils.findRequiredViewAsType(source, R.id.clock_pw, "field 'clockPw'", ImageView.class);
    target.clockRoot = Utils.findRequiredViewAsType(source, R.id.clock_root, "field 'clockRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockIcon = null;
    target.clockTime = null;
    target.clockTab = null;
    target.clockPw = null;
    target.clockRoot = null;
  }
}
