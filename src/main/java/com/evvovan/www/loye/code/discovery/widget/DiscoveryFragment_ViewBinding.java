/*
 * Connects DiscoveryFragment to its view: it fills the segment tab bar and pager fields, and it
 * loads the titles array from resources through the view's context. unbind() clears only the two
 * views and may run once.
 */
package com.evvovan.www.loye.code.discovery.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evvovan.www.loye.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Butter Knife binding of DiscoveryFragment, written by hand in the form of the generated ones: it
 * looks up the annotated views.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.market_tabLayout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.market_viewPager, "field 'mViewPager'", ViewPager.class);
    // The titles come from resources, not from the layout, so they need only a context; it is
    // taken from the source view because no context is passed in.
    Context context = source.getContext();
    target.mTitles = context.getResources().getStringArray(R.array.discovery_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTitles is left set: it holds strings, not views, so keeping it does not hold on to the view
    // tree.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
