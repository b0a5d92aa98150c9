/*
 * Looks up the six device-info TextViews by id and stores them in DevAboutActivity's fields.
 * unbind nulls all six and may run only once.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class DevAboutActivity_ViewBinding implements Unbinder {
  private DevAboutActivity target;

  @UiThread
  public DevAboutActivity_ViewBinding(DevAboutActivity target) {
    // Uses the decor view as root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevAboutActivity_ViewBinding(DevAboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in the message.
    target.tv_dev_about_devid = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_devid, "field 'tv_dev_about_devid'", TextView.class);
    target.tv_dev_about_wifi = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_wifi, "field 'tv_dev_about_wifi'", TextView.class);
    target.tv_dev_about_ip = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_ip, "field 'tv_dev_about_ip'", TextView.class);
    target.tv_dev_about_mac = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_mac, "field 'tv_dev_about_mac'", TextView.class);
    target.tv_dev_about_version = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_version, "field 'tv_dev_about_version'", TextView.class);
    target.tv_dev_about_devsn = Utils.findRequiredViewAsType(source, R.id.tv_dev_about_devsn, "field 'tv_dev_about_devsn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.tv_dev_about_devid = null;
    target.tv_dev_about_wifi = null;
    target.tv_dev_about_ip = null;
    target.tv_dev_about_mac = null;
    target.tv_dev_about_version = null;
    target.tv_dev_about_devsn = null;
  }
}
