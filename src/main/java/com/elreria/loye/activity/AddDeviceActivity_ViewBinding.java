/*
 * Wires AddDeviceActivity to its layout: viewRoot is filled, and the go-bind button, which is
 * looked up only for its click, calls onClick. unbind reverses both and may run only once.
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

/**
 * ButterKnife binding for AddDeviceActivity. It looks up its views and routes clicks to onClick.
 */
public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for this
   * view.
   */
  private View viewtv_go_bindbtn;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_bindbtn, "method 'onClick'");
    viewtv_go_bindbtn = view;
    // The debouncing listener ignores repeat clicks until its reset runs on the main thread, so a
    // fast double tap reaches onClick once.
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
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;

    // Detaching the listener ends the view's reference to the activity through the anonymous
    // class.
    viewtv_go_bindbtn.setOnClickListener(null);
    viewtv_go_bindbtn = null;
  }
}
