/*
 * Fills DevBindClickStartActivity's view fields from its layout and routes taps on btn_next_tips
 * and tv_qrcode_connect to its OnClick. The constructor finds each view by id and stores it on the
 * activity. Clickable views are also kept here so unbind can detach their listeners. unbind may
 * run only once, and afterwards the activity's view fields are null.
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
import android.widget.ImageView;

/**
 * ButterKnife binding for DevBindClickStartActivity. It looks up its views and routes clicks to OnClick.
 */
public class DevBindClickStartActivity_ViewBinding implements Unbinder {
  private DevBindClickStartActivity target;

  private View viewtv_qrcode_connect;
  private View viewbtn_next_tips;

  @UiThread
  public DevBindClickStartActivity_ViewBinding(DevBindClickStartActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevBindClickStartActivity_ViewBinding(final DevBindClickStartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_next_tips, "field 'btn_next_tips' and method 'OnClick'");
    target.btn_next_tips = Utils.castView(view, R.id.btn_next_tips, "field 'btn_next_tips'", Button.class);
    viewbtn_next_tips = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivBindicon = Utils.findRequiredViewAsType(source, R.id.iv_bindicon, "field 'ivBindicon'", ImageView.class);
    // This view is only listened to, never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_qrcode_connect, "method 'OnClick'");
    viewtv_qrcode_connect = view;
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
    DevBindClickStartActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_tips = null;
    target.ivBindicon = null;

    // Listeners are removed so the views stop holding the activity through their click callbacks.
    viewtv_qrcode_connect.setOnClickListener(null);
    viewtv_qrcode_connect = null;
    viewbtn_next_tips.setOnClickListener(null);
    viewbtn_next_tips = null;
  }
}
