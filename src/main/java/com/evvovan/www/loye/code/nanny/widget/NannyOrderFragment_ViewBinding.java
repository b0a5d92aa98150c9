/*
 * Binds NannyOrderFragment's tab layout and pager from an inflated view and reads its my_order
 * titles from resources; unbind drops the view references and works only once per binding.
 */
package com.evvovan.www.loye.code.nanny.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class NannyOrderFragment_ViewBinding implements Unbinder {
  private NannyOrderFragment target;

  @UiThread
  public NannyOrderFragment_ViewBinding(NannyOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.nanny_order_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nanny_order_viewPager, "field 'mViewPager'", ViewPager.class);

    Context context = source.getContext();
    // Titles come from the context's resources rather than from a view, so unbind leaves them in
    // place.
    target.mTitles = context.getResources().getStringArray(R.array.my_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyOrderFragment target = this.target;
    // Clearing target right after this check makes a second unbind throw here instead of writing
    // to a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
