/*
 * Fills EducationOrderListFragment's refresh layout and list fields from its inflated view and
 * clears them again in unbind(). unbind() may run once; a second call throws because target is
 * already null.
 */
package com.evvovan.www.loye.code.education.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Butter Knife binding for EducationOrderListFragment: the refresh layout and the list.
 */
public class EducationOrderListFragment_ViewBinding implements Unbinder {
    private EducationOrderListFragment target;

    @UiThread
    public EducationOrderListFragment_ViewBinding(EducationOrderListFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind() call fail the check above instead of
        // touching a fragment it no longer owns.
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
    }
}
