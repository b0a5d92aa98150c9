/*
 * Binds DeviceSettingActivity's view fields to views found in a source view tree and forwards
 * their clicks to the activity's OnClick method. The constructor looks up each view by id, checks
 * that it has the expected type, and stores it in the activity's field. Every view that gets a
 * click listener is also kept in a private field here, so that unbind can detach the listener
 * later. unbind clears the activity's fields and those listeners, and it works only once: a second
 * call throws because the target is already null.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * Holds the activity while the bindings are live; unbind sets it to null, and a later unbind call
 * checks it.
 */
public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  /**
   * This field and the other View fields below each keep a view that received a click listener, so
   * unbind can detach it; views bound only as fields are not kept here.
   */
  private View view2131820909;

  private View view2131820929;

  private View view2131820925;

  private View view2131820927;

  private View view2131820916;

  private View view2131820937;

  private View view2131820928;

  private View view2131820930;

  private View view2131820931;

  private View view2131820919;

  private View view2131820914;

  private View view2131820922;

  /**
   * Binds against the activity's window decor view, so it must run after the content view is set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in the order of the statements below; the first id that is missing or has the
   * wrong type throws and stops the rest, leaving the earlier fields already set on the target.
   */
  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // not in source or the view is not a TextView, so a successful bind never leaves this field
    // null or mistyped.
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.iconSkip = Utils.findRequiredViewAsType(source, R.id.icon_skip, "field 'iconSkip'", ImageView.class);
    // A view that is both a field and a click source is looked up untyped first and cast
    // afterwards, because the same View object is also stored for listener cleanup.
    view = Utils.findRequiredView(source, R.id.layout_master_name, "field 'layoutMasterName' and method 'OnClick'");
    target.layoutMasterName = Utils.castView(view, R.id.layout_master_name, "field 'layoutMasterName'", LinearLayout.class);
    view2131820909 = view;
    // Each listener captures the final target and passes on the clicked view, so OnClick must tell
    // sources apart by p0. ButterKnife's debouncing base ignores further clicks until the current
    // one has been handled and a reset has been posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_shutdown, "field 'layout_master_shutdown' and method 'OnClick'");
    target.layout_master_shutdown = Utils.castView(view, R.id.layout_master_shutdown, "field 'layout_master_shutdown'", LinearLayout.class);
    view2131820929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light_contry, "field 'img_light_contry' and method 'OnClick'");
    target.img_light_contry = Utils.castView(view, R.id.img_light_contry, "field 'img_light_contry'", ToggleButton.class);
    view2131820925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.children_lock_tips, "field 'children_lock_tips' and method 'OnClick'");
    target.children_lock_tips = Utils.castView(view, R.id.children_lock_tips, "field 'children_lock_tips'", ToggleButton.class);
    view2131820927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a plain View, with no type check and no listener.
    target.viewMasterSound = Utils.findRequiredView(source, R.id.view_master_sound, "field 'viewMasterSound'");
    target.masterWifi = Utils.findRequiredViewAsType(source, R.id.master_wifi, "field 'masterWifi'", TextView.class);
    target.iconSkipNet = Utils.findRequiredViewAsType(source, R.id.icon_skip_net, "field 'iconSkipNet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_net_config, "field 'layoutNetConfig' and method 'OnClick'");
    target.layoutNetConfig = Utils.castView(view, R.id.layout_net_config, "field 'layoutNetConfig'", LinearLayout.class);
    view2131820916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_info, "field 'layoutMasterInfo' and method 'OnClick'");
    target.layoutMasterInfo = Utils.castView(view, R.id.layout_master_info, "field 'layoutMasterInfo'", RelativeLayout.class);
    view2131820937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_restart, "field 'layoutMasterRestart' and method 'OnClick'");
    target.layoutMasterRestart = Utils.castView(view, R.id.layout_master_restart, "field 'layoutMasterRestart'", LinearLayout.class);
    view2131820928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_master_unbind, "field 'layoutMasterUnbind' and method 'OnClick'");
    target.layoutMasterUnbind = Utils.castView(view, R.id.layout_master_unbind, "field 'layoutMasterUnbind'", LinearLayout.class);
    view2131820930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.masterUpdateText = Utils.findRequiredViewAsType(source, R.id.master_update_text, "field 'masterUpdateText'", TextView.class);
    target.imDot = Utils.findRequiredViewAsType(source, R.id.im_dot, "field 'imDot'", ImageView.class);
    target.updateTip = Utils.findRequiredViewAsType(source, R.id.update_tip, "field 'updateTip'", TextView.class);
    target.masterVersion = Utils.findRequiredViewAsType(source, R.id.master_version, "field 'masterVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_master_update, "field 'layoutMasterUpdate' and method 'OnClick'");
    target.layoutMasterUpdate = Utils.castView(view, R.id.layout_master_update, "field 'layoutMasterUpdate'", RelativeLayout.class);
    view2131820931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_clock, "field 'layout_clock' and method 'OnClick'");
    target.layout_clock = Utils.castView(view, R.id.layout_clock, "field 'layout_clock'", LinearLayout.class);
    view2131820919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This id comes from the com.zenvivio.libm2m R class, not the app's own R. The layout must use
    // that library's scrollView id, or binding fails.
    target.scrollView = Utils.findRequiredViewAsType(source, com.zenvivio.libm2m.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_VOICE_PROMPT, "field 'img_VOICE_PROMPT' and method 'OnClick'");
    target.img_VOICE_PROMPT = Utils.castView(view, R.id.img_VOICE_PROMPT, "field 'img_VOICE_PROMPT'", ToggleButton.class);
    view2131820914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // img_not_disturb gets no listener here; the click handling for this setting is attached to
    // ll_not_disturb instead.
    target.img_not_disturb = Utils.findRequiredViewAsType(source, R.id.img_not_disturb, "field 'img_not_disturb'", ToggleButton.class);
    // ll_not_disturb is only a click source: no field is set on the target, so the view is
    // reachable afterwards only through view2131820922.
    view = Utils.findRequiredView(source, R.id.ll_not_disturb, "method 'OnClick'");
    view2131820922 = view;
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
    DeviceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.masterName = null;
    target.iconSkip = null;
    target.layoutMasterName = null;
    target.layout_master_shutdown = null;
    target.img_light_contry = null;
    target.children_lock_tips = null;
    target.viewMasterSound = null;
    target.masterWifi = null;
    target.iconSkipNet = null;
    target.layoutNetConfig = null;
    target.layoutMasterInfo = null;
    target.layoutMasterRestart = null;
    target.layoutMasterUnbind = null;
    target.masterUpdateText = null;
    target.imDot = null;
    target.updateTip = null;
    target.masterVersion = null;
    target.layoutMasterUpdate = null;
    target.rootContainer = null;
    target.layout_clock = null;
    target.scrollView = null;
    target.rootView = null;
    target.img_VOICE_PROMPT = null;
    target.img_not_disturb = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable; each stored view is then set to null.
    view2131820909.setOnClickListener(null);
    view2131820909 = null;
    view2131820929.setOnClickListener(null);
    view2131820929 = null;
    view2131820925.setOnClickListener(null);
    view2131820925 = null;
    view2131820927.setOnClickListener(null);
    view2131820927 = null;
    view2131820916.setOnClickListener(null);
    view2131820916 = null;
    view2131820937.setOnClickListener(null);
    view2131820937 = null;
    view2131820928.setOnClickListener(null);
    view2131820928 = null;
    view2131820930.setOnClickListener(null);
    view2131820930 = null;
    view2131820931.setOnClickListener(null);
    view2131820931 = null;
    view2131820919.setOnClickListener(null);
    view2131820919 = null;
    view2131820914.setOnClickListener(null);
    view2131820914 = null;
    view2131820922.setOnClickListener(null);
    view2131820922 = null;
  }
}
