/*
 * Connects EducationConfirmOrderActivity's annotated view fields to views in its layout and routes
 * the pay button to its onClick, in Butter Knife's binding style. The constructor looks each view
 * up under the given root and assigns it into the activity, so it must run after the layout is
 * set. unbind reverses this by nulling the fields and removing the click listener.
 */
package com.evvovan.www.loye.code.education.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class EducationConfirmOrderActivity_ViewBinding implements Unbinder {
    private EducationConfirmOrderActivity target;

    private View payRightNowButtonView;

    @UiThread
    public EducationConfirmOrderActivity_ViewBinding(EducationConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationConfirmOrderActivity_ViewBinding(final EducationConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
        // another type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.confirm_order_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.confirm_order_scrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mTvConfirmPrice'", TextView.class);
        target.mTvSelectCouponNum = Utils.findRequiredViewAsType(source, R.id.confirm_order_select_couponNum, "field 'mTvSelectCouponNum'", TextView.class);
        target.mTvToChooseCoupon = Utils.findRequiredViewAsType(source, R.id.confirm_order_to_choose_coupon, "field 'mTvToChooseCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_right_now_button, "method 'onClick'");
        payRightNowButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, which limits duplicate submitOrder calls from rapid taps.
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
        EducationConfirmOrderActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mScrollView = null;
        target.mTvConfirmPrice = null;
        target.mTvSelectCouponNum = null;
        target.mTvToChooseCoupon = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        payRightNowButtonView.setOnClickListener(null);
        payRightNowButtonView = null;
    }
}
