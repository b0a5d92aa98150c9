/*
 * Binds DeviceSetupActivity's settings rows: the nickname text plus six clickable rows for
 * nickname, linked network, about, reboot, remove binding and update. All six rows call the same
 * OnClick, so the activity must dispatch on the clicked view's id. Each row view is stored twice,
 * once in the activity field and once in a private field here, so unbind can still detach the
 * listeners after the activity fields are nulled. unbind throws if called a second time.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ButterKnife binding for DeviceSetupActivity. It looks up its views and routes clicks to OnClick.
 */
public class DeviceSetupActivity_ViewBinding implements Unbinder {
  private DeviceSetupActivity target;

  /**
   * Private copies of the six clickable rows, used only by unbind to remove their listeners.
   */
  private View viewrl_nick_name;
  private View viewrl_linked_network;
  private View viewrl_about_device;
  private View viewrl_reboot_device;
  private View viewrl_update_device;
  private View viewrl_remove_binding;

  @UiThread
  public DeviceSetupActivity_ViewBinding(DeviceSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSetupActivity_ViewBinding(final DeviceSetupActivity target, View source) {
    this.target = target;

    View view;
    // The nickname text gets no listener, and taps go through the rl_nick_name row bound next.
    target.mtNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mtNickName'", TextView.class);
    // findRequiredView throws with this description if the row is missing, before the field is
    // set.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'mNickName' and method 'OnClick'");
    target.mNickName = Utils.castView(view, R.id.rl_nick_name, "field 'mNickName'", RelativeLayout.class);
    viewrl_nick_name = view;
    // The debounced listener forwards the row itself to OnClick, so the row's id is what
    // identifies the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_linked_network, "field 'mLinkedNetwork' and method 'OnClick'");
    target.mLinkedNetwork = Utils.castView(view, R.id.rl_linked_network, "field 'mLinkedNetwork'", RelativeLayout.class);
    viewrl_linked_network = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_device, "field 'mAboutDevice' and method 'OnClick'");
    target.mAboutDevice = Utils.castView(view, R.id.rl_about_device, "field 'mAboutDevice'", RelativeLayout.class);
    viewrl_about_device = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reboot_device, "field 'mRebootDevice' and method 'OnClick'");
    target.mRebootDevice = Utils.castView(view, R.id.rl_reboot_device, "field 'mRebootDevice'", RelativeLayout.class);
    viewrl_reboot_device = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remove-binding row is bound before the update row, though the private fields are
    // declared in the other order, and nothing depends on that order.
    view = Utils.findRequiredView(source, R.id.rl_remove_binding, "field 'mRemoveBinding' and method 'OnClick'");
    target.mRemoveBinding = Utils.castView(view, R.id.rl_remove_binding, "field 'mRemoveBinding'", RelativeLayout.class);
    viewrl_remove_binding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last row, so if its lookup throws, the five earlier rows already carry live
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_update_device, "field 'mUpdateDevice' and method 'OnClick'");
    target.mUpdateDevice = Utils.castView(view, R.id.rl_update_device, "field 'mUpdateDevice'", RelativeLayout.class);
    viewrl_update_device = view;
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
    DeviceSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail the check above.
    this.target = null;

    // Activity fields are nulled before the listeners are removed, and the private copies keep the
    // views reachable for the steps below.
    target.mtNickName = null;
    target.mNickName = null;
    target.mLinkedNetwork = null;
    target.mAboutDevice = null;
    target.mRebootDevice = null;
    target.mRemoveBinding = null;
    target.mUpdateDevice = null;

    // A listener left in place would still call OnClick on the unbound activity after a later tap.
    viewrl_nick_name.setOnClickListener(null);
    viewrl_nick_name = null;
    viewrl_linked_network.setOnClickListener(null);
    viewrl_linked_network = null;
    viewrl_about_device.setOnClickListener(null);
    viewrl_about_device = null;
    viewrl_reboot_device.setOnClickListener(null);
    viewrl_reboot_device = null;
    viewrl_update_device.setOnClickListener(null);
    viewrl_update_device = null;
    viewrl_remove_binding.setOnClickListener(null);
    viewrl_remove_binding = null;
  }
}
