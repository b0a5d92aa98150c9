/*
 * Binds RedPacketActivity's tab layout, view pager and title array by resource id, and drops the
 * view references on unbind. A lookup throws when a view is missing or has the wrong type.
 */
package com.evvovan.www.loye.code.redpacket.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.red_packet_viewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    target.mTitles = context.getResources().getStringArray(R.array.receive_red_packet_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw. Only the view fields are reset; the title
    // array stays.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
