/*
 * Connects SettingActivity to its layout. It stores one TextView into the activity and gives six
 * setting rows click listeners that all call target.onClick with the tapped View, so a single
 * onClick serves every row. Both constructors must run on the UI thread after the content view is
 * set, or the required lookups throw. unbind undoes the constructor exactly once, and the View
 * fields exist only so unbind can reach the clicked rows again.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import com.evvovan.www.loye.R;

/**
 * Binds the views and clicks of SettingActivity. unbind clears them again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how a second unbind is detected.
   */
  private SettingActivity target;

  private View view_item_check_update;
  private View view_item_clear_cache;
  private View view_item_about_us;
  private View view_item_chang_code;
  private View view_item_login_out;
  private View view_item_vison_number;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // window, and the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming 'mTvCacheSize' if item_cache_size
    // is missing or is not a TextView, so a layout change fails here at bind time and not later as
    // a null field.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.item_cache_size, "field 'mTvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_update, "method 'onClick'");
    view_item_check_update = view;
    // DebouncingOnClickListener keeps one static enabled flag for all its instances. A tap on any
    // bound row before the main thread re-enables it is dropped, and this covers two different
    // rows tapped in the same frame as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "method 'onClick'");
    view_item_clear_cache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about_us, "method 'onClick'");
    view_item_about_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_chang_code, "method 'onClick'");
    view_item_chang_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_login_out, "method 'onClick'");
    view_item_login_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_vison_number, "method 'onClick'");
    view_item_vison_number = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCacheSize = null;

    // Each anonymous listener captures target, so removing them keeps views that outlive the
    // activity from holding it reachable.
    view_item_check_update.setOnClickListener(null);
    view_item_check_update = null;
    view_item_clear_cache.setOnClickListener(null);
    view_item_clear_cache = null;
    view_item_about_us.setOnClickListener(null);
    view_item_about_us = null;
    view_item_chang_code.setOnClickListener(null);
    view_item_chang_code = null;
    view_item_login_out.setOnClickListener(null);
    view_item_login_out = null;
    view_item_vison_number.setOnClickListener(null);
    view_item_vison_number = null;
  }
}
