/*
 * Assigns MineOrderActivity's tab layout and pager fields by id under a root view, and fills its
 * title array from resources. The one-argument constructor uses the window's decor view as that
 * root. Both view lookups throw if the id is absent or the class does not match. unbind clears the
 * views and throws if called twice.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
    private MineOrderActivity target;

    @UiThread
    public MineOrderActivity_ViewBinding(MineOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_order_viewPager, "field 'mViewPager'", ViewPager.class);
        Context context = source.getContext();
        // The titles come from resources through the root view's context, not from a view lookup,
        // so unbind leaves mTitles set.
        target.mTitles = context.getResources().getStringArray(R.array.mine_order);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
