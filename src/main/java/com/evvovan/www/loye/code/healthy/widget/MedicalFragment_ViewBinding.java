/*
 * Binds MedicalFragment's refresh layout and recycler view fields from an inflated view tree and
 * clears them again on unbind.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class MedicalFragment_ViewBinding implements Unbinder {
    private MedicalFragment target;

    @UiThread
    public MedicalFragment_ViewBinding(MedicalFragment target, View source) {
        this.target = target;

        // The lookup throws if either view is missing or has another type, so the layout must
        // contain both ids.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.healthy_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MedicalFragment target = this.target;
        // The target is nulled first, so a second unbind call is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
