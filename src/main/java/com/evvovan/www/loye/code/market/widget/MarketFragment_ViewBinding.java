/*
 * Butter Knife view binding for MarketFragment. The constructor finds the tab layout and pager by
 * id in the inflated view and loads the title array from resources. unbind then clears the view
 * fields so the fragment no longer holds them, and a second call throws.
 */
package com.evvovan.www.loye.code.market.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.evvovan.www.loye.R;

public class MarketFragment_ViewBinding implements Unbinder {

    private MarketFragment target;

    @UiThread
    public MarketFragment_ViewBinding(MarketFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.market_tabLayout, "field 'mTabLayout'", SegmentTabLayout.class);
        // Each lookup throws if the id is missing or the view has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.market_viewPager, "field 'mViewPager'", ViewPager.class);

        Context context = source.getContext();
        // Resources come from the inflated view's context, so the titles follow that context's
        // configuration.
        target.mTitles = context.getResources().getStringArray(R.array.market_titles);
    }

    @CallSuper
    @Override
    public void unbind() {
        MarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        // mTitles is left in place on unbind, since it holds strings rather than views.
        target.mViewPager = null;
    }
}
