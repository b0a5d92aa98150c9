/*
 * Assigns VideoShowPicActivity's five bound fields from views looked up by id under a source view,
 * failing if any view is missing or has the wrong type. No click listeners are attached, so unbind
 * only nulls the fields and rejects a second call.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class VideoShowPicActivity_ViewBinding implements Unbinder {
  private VideoShowPicActivity target;

  @UiThread
  public VideoShowPicActivity_ViewBinding(VideoShowPicActivity target) {
    // Binding against the decor view requires setContentView to have run first, as
    // VideoShowPicActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoShowPicActivity_ViewBinding(VideoShowPicActivity target, View source) {
    this.target = target;

    target.toolbar_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbar_txt'", TextView.class);
    target.time_show = Utils.findRequiredViewAsType(source, R.id.time_show, "field 'time_show'", LinearLayout.class);
    target.piv_sum = Utils.findRequiredViewAsType(source, R.id.piv_sum, "field 'piv_sum'", TextView.class);
    target.is_online_tv = Utils.findRequiredViewAsType(source, R.id.is_online_tv, "field 'is_online_tv'", TextView.class);
    target.vp_showpic = Utils.findRequiredViewAsType(source, R.id.vp_showpic, "field 'vp_showpic'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShowPicActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_txt = null;
    target.time_show = null;
    target.piv_sum = null;
    target.is_online_tv = null;
    target.vp_showpic = null;
  }
}
