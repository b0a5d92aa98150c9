/*
 * Binds the store page activity to its layout: each field is looked up by id and cast to its
 * declared type, the five clickable views route clicks into the activity's onClick, and the titles
 * array is read from resources. The clickable views are kept in fields so unbind can detach their
 * listeners, and unbind clears the target's view fields and may run only once.
 */
package com.evvovan.www.loye.code.market.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.RoundImageView;

/**
 * 商家详情页
 */

public class BusinessDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private BusinessDetailActivity target;

    /**
     * Held only so unbind can remove the click listeners; the last three views have no activity
     * field of their own.
     */
    private View collectView;
    private View hotClassifyView;
    private View contactServiceView;
    private View businessDetailView;
    private View titleBarReturnView;

    @UiThread
    public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout change fails at bind time rather than later.
        target.iv_headImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'iv_headImage'", RoundImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // tv_collect is both a field and a click source, so it is looked up once, cast for the
        // field, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onClick'");
        target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
        collectView = view;
        // Every listener forwards to the same onClick, which tells the views apart by id;
        // DebouncingOnClickListener drops a repeat click that arrives before the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_business_search = Utils.findRequiredViewAsType(source, R.id.et_business_search, "field 'et_business_search'", EditText.class);
        target.iv_delete_text = Utils.findRequiredViewAsType(source, R.id.iv_delete_text, "field 'iv_delete_text'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.business_detail_commonTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.business_detail_viewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.business_detail_hot_classify, "field 'mTvHotClassify' and method 'onClick'");
        target.mTvHotClassify = Utils.castView(view, R.id.business_detail_hot_classify, "field 'mTvHotClassify'", RelativeLayout.class);
        hotClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.business_detail_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);

        // These views have no field in the activity and are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.business_detail_business_detail, "method 'onClick'");
        businessDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_detail_contact_customer_service, "method 'onClick'");
        contactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
        titleBarReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        Context context = source.getContext();
        // mTitles is filled here, after the views, and must be set before initView runs, since its
        // length sizes the tabs and pages.
        target.mTitles = context.getResources().getStringArray(R.array.business_detail_sliding_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailActivity target = this.target;
        // A second unbind throws instead of running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_headImage = null;
        target.tv_name = null;
        target.rl_top = null;
        target.tv_collect = null;
        target.et_business_search = null;
        target.iv_delete_text = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvHotClassify = null;
        target.mLlBottomBar = null;

        // Detaching the listeners drops their references to the activity.
        collectView.setOnClickListener(null);
        collectView = null;
        hotClassifyView.setOnClickListener(null);
        hotClassifyView = null;
        businessDetailView.setOnClickListener(null);
        businessDetailView = null;
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        titleBarReturnView.setOnClickListener(null);
        titleBarReturnView = null;
    }
}
