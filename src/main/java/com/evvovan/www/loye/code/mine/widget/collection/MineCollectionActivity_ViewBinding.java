/*
 * Binds MineCollectionActivity's tab layout and view pager, loads its tab titles from a string
 * array resource, and clears the two views again in unbind. The one-argument constructor binds
 * against the activity's decor view.
 */
package com.evvovan.www.loye.code.mine.widget.collection;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * 我的收藏
 */

public class MineCollectionActivity_ViewBinding implements Unbinder {
    private MineCollectionActivity target;

    @UiThread
    public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has the
        // wrong type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_collection_viewPager, "field 'mViewPager'", ViewPager.class);

        Context context = source.getContext();
        target.mTitles = context.getResources().getStringArray(R.array.mine_collection_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectionActivity target = this.target;
        // A second unbind throws because target is nulled on the first; mTitles is left set, since
        // it holds no view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
