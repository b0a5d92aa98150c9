/*
 * ButterKnife view binding for NutritionMenuActivity: it assigns mViewPager from a view root and
 * nulls it again on unbind.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class NutritionMenuActivity_ViewBinding implements Unbinder {
  private NutritionMenuActivity target;

  /**
   * With no root given, views are looked up in the activity window's decor view.
   */
  @UiThread
  public NutritionMenuActivity_ViewBinding(NutritionMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionMenuActivity_ViewBinding(NutritionMenuActivity target, View source) {
    this.target = target;

    // A required view: if menu_viewpager is absent from the root, ButterKnife throws, and the
    // field name appears in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.menu_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionMenuActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
