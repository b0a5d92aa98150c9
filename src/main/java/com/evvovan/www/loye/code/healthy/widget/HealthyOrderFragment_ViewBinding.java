/*
 * Connects HealthyOrderFragment to its layout by finding the tab layout and the pager by id and
 * filling mTitles from the my_order string array.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class HealthyOrderFragment_ViewBinding implements Unbinder {
  private HealthyOrderFragment target;

  @UiThread
  public HealthyOrderFragment_ViewBinding(HealthyOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.healthy_order_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.healthy_order_viewPager, "field 'mViewPager'", ViewPager.class);
    // The titles come from resources through the source view's context, not from a view lookup.
    Context context = source.getContext();
    target.mTitles = context.getResources().getStringArray(R.array.my_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyOrderFragment target = this.target;
    // A second unbind throws. mTitles is left as it is because it holds strings, not views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
