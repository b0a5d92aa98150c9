/*
 * Looks up the icon and name views of DrawerListAdapter.ViewHolder by id and stores them in the
 * holder, throwing if either is missing or has the wrong type. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class DrawerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerListAdapter.ViewHolder target;

  @UiThread
  public DrawerListAdapter$ViewHolder_ViewBinding(DrawerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.devicesIcon = Utils.findRequiredViewAsType(source, R.id.devices_icon, "field 'devicesIcon'", ImageView.class);
    target.devicesName = Utils.findRequiredViewAsType(source, R.id.devices_name, "field 'devicesName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DrawerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesIcon = null;
    target.devicesName = null;
  }
}
