/*
 * Fills DevBindWifiMsgActivity's Wi-Fi form fields from its layout and sends taps on bt_connect
 * and iv_add_wifi to its OnClick. Each view is found by id and cast to the declared type, so a
 * missing or mistyped view fails at bind time rather than later. The tapped views are kept here so
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.elreria.loye.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.Button;
import android.widget.CheckBox;
import com.elreria.loye.custom_view.CustomEditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ButterKnife binding for DevBindWifiMsgActivity. It looks up its views and routes clicks to OnClick.
 */
public class DevBindWifiMsgActivity_ViewBinding implements Unbinder {
  private DevBindWifiMsgActivity target;

  private View viewbt_connect;
  private View viewiv_add_wifi;

  @UiThread
  public DevBindWifiMsgActivity_ViewBinding(DevBindWifiMsgActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindWifiMsgActivity_ViewBinding(final DevBindWifiMsgActivity target, View source) {
    this.target = target;

    View view;
    // The password field is bound to the id et_pwd and the name field, below, to et_ssid, so
    // layout ids and field names differ.
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_wifi_pwd'", CustomEditText.class);
    // The connect button is both stored on the activity and wired to OnClick from one lookup.
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'btConnect' and method 'OnClick'");
    target.btConnect = Utils.castView(view, R.id.bt_connect, "field 'btConnect'", Button.class);
    viewbt_connect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'et_wifi_name'", CustomEditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvHelper = Utils.findRequiredViewAsType(source, R.id.tv_helper, "field 'tvHelper'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Each of these throws if its view is missing or is not of the stated class.
    target.mChecBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'mChecBox'", CheckBox.class);
    // iv_add_wifi only reports taps and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_add_wifi, "method 'OnClick'");
    viewiv_add_wifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBindWifiMsgActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_wifi_pwd = null;
    target.btConnect = null;
    target.et_wifi_name = null;
    target.ivIcon = null;
    target.tvHelper = null;
    target.tvTips = null;
    target.mChecBox = null;

    // Listeners are removed so the clickable views stop referring to the activity.
    viewbt_connect.setOnClickListener(null);
    viewbt_connect = null;
    viewiv_add_wifi.setOnClickListener(null);
    viewiv_add_wifi = null;
  }
}
