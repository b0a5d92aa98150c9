/*
 * Looks up the order fragment's tab layout and pager by id and reads the my_order string array
 * into mTitles; unbind nulls only the two views, so mTitles keeps its value, and a second unbind
 * throws.
 */
package com.evvovan.www.loye.code.education.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class EducationOrderFragment_ViewBinding implements Unbinder {
  private EducationOrderFragment target;

  @UiThread
  public EducationOrderFragment_ViewBinding(EducationOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.nanny_order_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nanny_order_viewPager, "field 'mViewPager'", ViewPager.class);
    // The titles are loaded through the inflated view's own context, once per binding.
    Context context = source.getContext();
    target.mTitles = context.getResources().getStringArray(R.array.my_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any further unbind call fails at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
