/*
 * Connects DrawerListAdapter.ViewHolder2 to its layout with ButterKnife. The constructor finds
 * each view by id and stores it in the holder, and sends clicks on the three menu rows to the
 * holder's OnClick method. unbind undoes both steps. The class keeps its own references to the
 * three clickable views so their listeners can still be removed after the holder's fields are
 * cleared.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class DrawerListAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private DrawerListAdapter.ViewHolder2 target;

  /**
   * Kept separately from the holder's field so unbind can detach this view's click listener.
   */
  private View drawerMsgItemView;

  private View drawerMemberItemView;

  private View drawerDevicesItemView;

  @UiThread
  public DrawerListAdapter$ViewHolder2_ViewBinding(final DrawerListAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not in the layout or the
    // view has another type. The quoted text names the field in that error message.
    target.drawerElectricity = Utils.findRequiredViewAsType(source, R.id.drawer_electricity, "field 'drawerElectricity'", ImageView.class);
    target.drawerElectricityItem = Utils.findRequiredViewAsType(source, R.id.drawer_electricity_item, "field 'drawerElectricityItem'", LinearLayout.class);
    target.drawerVolumeBar = Utils.findRequiredViewAsType(source, R.id.drawer_volume_bar, "field 'drawerVolumeBar'", SeekBar.class);
    target.drawerVolumeItem = Utils.findRequiredViewAsType(source, R.id.drawer_volume_item, "field 'drawerVolumeItem'", LinearLayout.class);
    // Finding the view and casting it are separate steps because the same view is stored in a
    // field and also given a listener. The message names both uses.
    view = Utils.findRequiredView(source, R.id.drawer_msg_item, "field 'drawerMsgItem' and method 'OnClick'");
    target.drawerMsgItem = Utils.castView(view, R.id.drawer_msg_item, "field 'drawerMsgItem'", LinearLayout.class);
    drawerMsgItemView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_member_item, "field 'drawerMemberItem' and method 'OnClick'");
    target.drawerMemberItem = Utils.castView(view, R.id.drawer_member_item, "field 'drawerMemberItem'", LinearLayout.class);
    drawerMemberItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_devices_item, "field 'drawerDevicesItem' and method 'OnClick'");
    target.drawerDevicesItem = Utils.castView(view, R.id.drawer_devices_item, "field 'drawerDevicesItem'", LinearLayout.class);
    drawerDevicesItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first. A second unbind call then
    // finds null and throws instead of clearing twice.
    DrawerListAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerElectricity = null;
    target.drawerElectricityItem = null;
    target.drawerVolumeBar = null;
    target.drawerVolumeItem = null;
    target.drawerMsgItem = null;
    target.drawerMemberItem = null;
    target.drawerDevicesItem = null;

    // Removing the listeners drops the anonymous click handlers, which each hold a reference to
    // the holder.
    drawerMsgItemView.setOnClickListener(null);
    drawerMsgItemView = null;
    drawerMemberItemView.setOnClickListener(null);
    drawerMemberItemView = null;
    drawerDevicesItemView.setOnClickListener(null);
    drawerDevicesItemView = null;
  }
}
