/*
 * Binds SportTrailFragment's refresh layout and list, and sends taps on the add button to the
 * fragment's no-argument onClick. The binding is built from the fragment's own root view. unbind
 * reverses it: the view fields go to null, the add listener is removed, and a second unbind is
 * rejected with an exception.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

/**
 * Butter Knife binding for SportTrailFragment: the refresh layout, the list and the add button.
 */
public class SportTrailFragment_ViewBinding implements Unbinder {
    private SportTrailFragment target;

    private View sportTrailAddView;

    /**
     * Fragments get only this constructor, so source must be the view the fragment inflated. All
     * three ids are looked up under it, and a missing one throws.
     */
    @UiThread
    public SportTrailFragment_ViewBinding(final SportTrailFragment target, View source) {
        this.target = target;

        View view;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sport_trail_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sport_trail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sport_trail_add, "method 'onClick'");
        sportTrailAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the activity bindings, the clicked view is not passed on, because the
                // fragment handles only one button here.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SportTrailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;

        sportTrailAddView.setOnClickListener(null);
        sportTrailAddView = null;
    }
}
