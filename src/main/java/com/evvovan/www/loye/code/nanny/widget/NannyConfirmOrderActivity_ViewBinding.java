/*
 * Attaches NannyConfirmOrderActivity's annotated fields to views found in its window's decor view,
 * and routes clicks on the pay button to the activity's onClick. unbind nulls those fields and
 * removes the listener, and it may run only once.
 */
package com.evvovan.www.loye.code.nanny.widget;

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

public class NannyConfirmOrderActivity_ViewBinding implements Unbinder {
    private NannyConfirmOrderActivity target;

    /**
     * Keeps the pay button so unbind can detach its click listener.
     */
    private View view2131821451;

    @UiThread
    public NannyConfirmOrderActivity_ViewBinding(NannyConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NannyConfirmOrderActivity_ViewBinding(final NannyConfirmOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all six views.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.confirm_order_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.confirm_order_scrollView, "field 'mScrollView'", ScrollView.class);

        target.mTvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mTvConfirmPrice'", TextView.class);
        target.mTvSelectCouponNum = Utils.findRequiredViewAsType(source, R.id.confirm_order_select_couponNum, "field 'mTvSelectCouponNum'", TextView.class);
        target.mTvToChooseCoupon = Utils.findRequiredViewAsType(source, R.id.confirm_order_to_choose_coupon, "field 'mTvToChooseCoupon'", TextView.class);

        view2131821451 = Utils.findRequiredView(source, R.id.pay_right_now_button, "method 'onClick'");
        // The debouncing listener ignores a further click until the current one has been handled,
        // which keeps a rapid double tap from calling onClick twice.
        view2131821451.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NannyConfirmOrderActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mScrollView = null;
        target.mTvConfirmPrice = null;
        target.mTvSelectCouponNum = null;
        target.mTvToChooseCoupon = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        view2131821451.setOnClickListener(null);
        view2131821451 = null;
    }
}
