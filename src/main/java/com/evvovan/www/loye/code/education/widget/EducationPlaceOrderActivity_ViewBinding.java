/*
 * Connects EducationPlaceOrderActivity's refresh layout, list and container fields to their views
 * under a given root, and sends confirm-button clicks to target.onClick through a debouncing
 * listener. unbind reverses all of it. Each lookup throws if the id is absent or the view has the
 * wrong type.
 */
package com.evvovan.www.loye.code.education.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class EducationPlaceOrderActivity_ViewBinding implements Unbinder {
    private EducationPlaceOrderActivity target;

    private View confirmPlaceOrderView;

    @UiThread
    public EducationPlaceOrderActivity_ViewBinding(EducationPlaceOrderActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationPlaceOrderActivity_ViewBinding(final EducationPlaceOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.education_place_order_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_place_order_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.education_place_order_relative, "field 'mRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.education_confirm_place_order, "method 'onClick'");
        // The button is kept so unbind can detach the listener set on it.
        confirmPlaceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationPlaceOrderActivity target = this.target;
        // unbind works only once; target is cleared right after this check, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mRelativeLayout = null;

        // Removing the listener drops the button's path back into the released activity.
        confirmPlaceOrderView.setOnClickListener(null);
        confirmPlaceOrderView = null;
    }
}
