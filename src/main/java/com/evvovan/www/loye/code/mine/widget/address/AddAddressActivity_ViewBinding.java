/*
 * Wires AddAddressActivity's address form. It stores the name, phone, area and detail-address
 * views into the activity's fields and lets the select-area row call target.onClick. The activity
 * reads the form through those fields, so they are usable only between construction and unbind.
 */
package com.evvovan.www.loye.code.mine.widget.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.TextView;
import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of AddAddressActivity. unbind clears them again.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Held only so unbind can remove its listener; the area text itself is the separate mTvArea
   * field.
   */
  private View view_address_receive_select_area;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The four field lookups run before any listener is attached, and a missing id throws at once,
    // so a failed bind never leaves the select-area click live.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.address_receive_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.address_receive_phone, "field 'mEdtPhone'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.address_receive_area, "field 'mTvArea'", TextView.class);
    target.mEdtDetailAddress = Utils.findRequiredViewAsType(source, R.id.address_receive_detail_address, "field 'mEdtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_receive_select_area, "method 'onClick'");
    view_address_receive_select_area = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's views, while any second call fails at the null check.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mTvArea = null;
    target.mEdtDetailAddress = null;

    // Drops the listener's captured reference to the activity along with the view reference.
    view_address_receive_select_area.setOnClickListener(null);
    view_address_receive_select_area = null;
  }
}
