/*
 * Binds CouponActivity's tab strip and pager and loads its tab titles. The titles come from
 * resources, not the view tree, so they need only a Context, and the source view's context
 * provides one. unbind clears the two views; the string array holds no view references.
 */
package com.evvovan.www.loye.code.mine.widget.coupon;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import com.evvovan.www.loye.R;

/**
 * Binds the views of CouponActivity. unbind clears them again.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    // Both ids are searched across the activity's window, and either missing throws
    // IllegalStateException naming the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.coupon_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewPager, "field 'mViewPager'", ViewPager.class);

    Context context = source.getContext();
    // Runs after the view lookups, so a missing view fails before any resources are read. The
    // array is resolved again on every bind.
    target.mTitles = context.getResources().getStringArray(R.array.coupon_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
