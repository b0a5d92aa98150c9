/*
 * Binds the refresh layout and list of GrowthSpotFragment to views in its inflated layout, and
 * clears both again in unbind; no click handlers are bound.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class GrowthSpotFragment_ViewBinding implements Unbinder {
    private GrowthSpotFragment target;

    @UiThread
    public GrowthSpotFragment_ViewBinding(GrowthSpotFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.growth_spot_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.growth_spot_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthSpotFragment target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
