/*
 * Fills DevBindCreateQRcodeActivity's QR image field from its layout and sends taps on
 * btn_next_tips to its OnClick. The tapped view is kept here so unbind can remove its listener.
 * unbind may run only once, and afterwards iv_QRCode on the activity is null.
 */
package com.elreria.loye.devBind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import android.widget.ImageView;

/**
 * ButterKnife binding for DevBindCreateQRcodeActivity. It looks up its views and routes clicks to OnClick.
 */
public class DevBindCreateQRcodeActivity_ViewBinding implements Unbinder {
  private DevBindCreateQRcodeActivity target;

  private View viewbtn_next_tips;

  @UiThread
  public DevBindCreateQRcodeActivity_ViewBinding(DevBindCreateQRcodeActivity target) {
    // Searches the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindCreateQRcodeActivity_ViewBinding(final DevBindCreateQRcodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_QRCode or if that view is not an ImageView.
    target.iv_QRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'iv_QRCode'", ImageView.class);
    // btn_next_tips is only listened to here; this activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next_tips, "method 'OnClick'");
    viewbtn_next_tips = view;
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
    DevBindCreateQRcodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the listener fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_QRCode = null;

    // Dropping the listener lets the button stop holding the activity.
    viewbtn_next_tips.setOnClickListener(null);
    viewbtn_next_tips = null;
  }
}
