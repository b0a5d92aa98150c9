/*
 * Wires APPUpdateActivity's views to its fields by id, routes clicks on both update buttons to its
 * onClick, and undoes all of it in unbind. The constructor looks up each required view in the
 * given root and fails if one is missing or of the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.ProgressButtom;
import com.prirara.publiclib.pub_customview.statelayout.MultipleStateLayout;

public class APPUpdateActivity_ViewBinding implements Unbinder {
  private APPUpdateActivity target;

  private View btnUpdateView;

  private View robotBtnUpdateView;

  @UiThread
  public APPUpdateActivity_ViewBinding(APPUpdateActivity target) {
    // The single-argument form searches the whole window, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APPUpdateActivity_ViewBinding(final APPUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImmersionTopView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multipleStateLayout, "field 'multipleStateLayout'", MultipleStateLayout.class);
    target.versionOld = Utils.findRequiredViewAsType(source, R.id.version_old, "field 'versionOld'", TextView.class);
    target.versionNew = Utils.findRequiredViewAsType(source, R.id.version_new, "field 'versionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", ProgressButtom.class);
    btnUpdateView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once and
    // cannot start two downloads or firmware requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.robotDeviceName = Utils.findRequiredViewAsType(source, R.id.robot_device_name, "field 'robotDeviceName'", TextView.class);
    target.robotVersionOld = Utils.findRequiredViewAsType(source, R.id.robot_version_old, "field 'robotVersionOld'", TextView.class);
    target.robotVersionNew = Utils.findRequiredViewAsType(source, R.id.robot_version_new, "field 'robotVersionNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.robot_btn_update, "field 'robotBtnUpdate' and method 'onClick'");
    target.robotBtnUpdate = Utils.castView(view, R.id.robot_btn_update, "field 'robotBtnUpdate'", ProgressButtom.class);
    robotBtnUpdateView = view;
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
    APPUpdateActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.multipleStateLayout = null;
    target.versionOld = null;
    target.versionNew = null;
    target.btnUpdate = null;
    target.robotDeviceName = null;
    target.robotVersionOld = null;
    target.robotVersionNew = null;
    target.robotBtnUpdate = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    robotBtnUpdateView.setOnClickListener(null);
    robotBtnUpdateView = null;
  }
}
