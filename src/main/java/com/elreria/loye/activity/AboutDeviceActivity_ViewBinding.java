/*
 * Looks up each annotated TextView of AboutDeviceActivity by ID in a root view and assigns it to
 * the matching field, then nulls those fields again on unbind.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class AboutDeviceActivity_ViewBinding implements Unbinder {
  private AboutDeviceActivity target;

  @UiThread
  public AboutDeviceActivity_ViewBinding(AboutDeviceActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole layout set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDeviceActivity_ViewBinding(AboutDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not a TextView; the quoted field name
    // goes into that exception's message.
    target.mUnitType = Utils.findRequiredViewAsType(source, R.id.tv_unit_type, "field 'mUnitType'", TextView.class);
    target.mConnectWifi = Utils.findRequiredViewAsType(source, R.id.tv_connect_wifis, "field 'mConnectWifi'", TextView.class);
    target.mSnNumber = Utils.findRequiredViewAsType(source, R.id.tv_sn_number, "field 'mSnNumber'", TextView.class);
    target.tv_ip_site = Utils.findRequiredViewAsType(source, R.id.tv_ip_site, "field 'tv_ip_site'", TextView.class);
    target.mMacId = Utils.findRequiredViewAsType(source, R.id.tv_mac_id, "field 'mMacId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDeviceActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnitType = null;
    target.mConnectWifi = null;
    target.mSnNumber = null;
    target.tv_ip_site = null;
    target.mMacId = null;
  }
}
