/*
 * Fills DevBindSendShenBoActivity's button field from its layout and sends taps on btn_next_tips
 * and iv_send_shengbo to its OnClick. Both tapped views are kept here so unbind can remove their
 * listeners. unbind may run only once, and afterwards btn_next_tips on the activity is null.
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

/**
 * ButterKnife binding for DevBindSendShenBoActivity. It looks up its views and routes clicks to OnClick.
 */
public class DevBindSendShenBoActivity_ViewBinding implements Unbinder {
  private DevBindSendShenBoActivity target;

  private View viewbtn_next_tips;
  private View viewiv_send_shengbo;

  @UiThread
  public DevBindSendShenBoActivity_ViewBinding(DevBindSendShenBoActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindSendShenBoActivity_ViewBinding(final DevBindSendShenBoActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btn_next_tips, "field 'btn_next_tips' and method 'OnClick'");
    target.btn_next_tips = Utils.castView(view, R.id.btn_next_tips, "field 'btn_next_tips'", Button.class);
    viewbtn_next_tips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_send_shengbo only reports taps; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_send_shengbo, "method 'OnClick'");
    viewiv_send_shengbo = view;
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
    DevBindSendShenBoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_tips = null;

    // Both listeners are removed so neither view keeps the activity reachable.
    viewbtn_next_tips.setOnClickListener(null);
    viewbtn_next_tips = null;
    viewiv_send_shengbo.setOnClickListener(null);
    viewiv_send_shengbo = null;
  }
}
