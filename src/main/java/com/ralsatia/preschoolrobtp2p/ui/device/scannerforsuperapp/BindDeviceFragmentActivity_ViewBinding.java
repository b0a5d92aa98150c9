/*
 * Connects BindDeviceFragmentActivity's view fields to views looked up by id under a source view
 * and wires the bind button's clicks to clickBindDevice. unbind reverses this and may run only
 * once.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class BindDeviceFragmentActivity_ViewBinding implements Unbinder {
  /**
   * The target stays held until unbind, and a null value marks the bindings as already cleared.
   */
  private BindDeviceFragmentActivity target;

  private View bindDeviceButtonView;

  @UiThread
  public BindDeviceFragmentActivity_ViewBinding(BindDeviceFragmentActivity target) {
    // The window's decor view is used as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceFragmentActivity_ViewBinding(final BindDeviceFragmentActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has the wrong type, so a
    // layout mismatch fails at bind time and not on later use.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", ImmersionTopView.class);
    target.mDevicename = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'mDevicename'", TextView.class);
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.baby_name_tv, "field 'mBabyName'", TextView.class);
    target.mBabyBitthday = Utils.findRequiredViewAsType(source, R.id.baby_birthday_tv, "field 'mBabyBitthday'", TextView.class);
    target.mAdminPhone = Utils.findRequiredViewAsType(source, R.id.admin_phone_tv, "field 'mAdminPhone'", TextView.class);
    // A single lookup serves both the field and the click handler. The view is kept so that unbind
    // can remove the listener.
    View view = Utils.findRequiredView(source, R.id.btn_bind_device_button, "field 'mBtnBindDevice' and method 'clickBindDevice'");
    target.mBtnBindDevice = Utils.castView(view, R.id.btn_bind_device_button, "field 'mBtnBindDevice'", Button.class);
    bindDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindDevice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceFragmentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.mDevicename = null;
    target.mBabyName = null;
    target.mBabyBitthday = null;
    target.mAdminPhone = null;
    target.mBtnBindDevice = null;

    // Clearing the listener drops the anonymous listener's hold on the target activity.
    bindDeviceButtonView.setOnClickListener(null);
    bindDeviceButtonView = null;
  }
}
