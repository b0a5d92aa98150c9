/*
 * Connects HealthyActivity to its layout: the segment tab bar and the pager go into fields, the
 * healthy_search icon goes into a field and also gets a click listener, and healthy_return gets
 * only a click listener. Both clicks reach one onClick(View). unbind() clears the three fields and
 * the two listeners, and may run only once.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.evvovan.www.loye.R;

/**
 * Butter Knife binding for HealthyActivity: the segment tabs, the pager, the search icon and the
 * back and search clicks.
 */
public class HealthyActivity_ViewBinding implements Unbinder {
    private HealthyActivity target;

    /**
     * These click views are kept for unbind(); healthySearchView is the same object as
     * target.healthy_search.
     */
    private View healthyReturnView;

    private View healthySearchView;

    @UiThread
    public HealthyActivity_ViewBinding(HealthyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyActivity_ViewBinding(final HealthyActivity target, View source) {
        this.target = target;

        View view;
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.healthy_tabLayout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.healthy_viewpager, "field 'mViewPager'", ViewPager.class);
        // One lookup serves both the field and the click, so its description names both, and a
        // missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.healthy_search, "field 'healthy_search' and method 'onClick'");
        // castView checks the type of the view already found; a non-ImageView throws
        // IllegalStateException here instead of a ClassCastException later.
        target.healthy_search = Utils.castView(view, R.id.healthy_search, "field 'healthy_search'", ImageView.class);
        healthySearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This lookup reuses view, which is safe because the search view's reference is already
        // saved in healthySearchView.
        view = Utils.findRequiredView(source, R.id.healthy_return, "method 'onClick'");
        healthyReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSegmentTabLayout = null;
        target.mViewPager = null;
        // The field is cleared here, but the listener on the same view is removed below through
        // this binding's own reference.
        target.healthy_search = null;

        healthySearchView.setOnClickListener(null);
        healthySearchView = null;
        healthyReturnView.setOnClickListener(null);
        healthyReturnView = null;
    }
}
