/*
 * Binds the goods list fragment's refresh layout, grid and search box into its fields and routes
 * search-button clicks to the fragment's no-argument onClick. unbind clears these fields and the
 * listener, and it throws if it runs a second time.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.ClearableEditText;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class GoodListFragment_ViewBinding implements Unbinder {
    private GoodListFragment target;

    /**
     * Keeps the search button only so unbind can remove its click listener.
     */
    private View view2131821845;

    @UiThread
    public GoodListFragment_ViewBinding(final GoodListFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEdtKeyword = Utils.findRequiredViewAsType(source, R.id.search_bar_editText, "field 'mEdtKeyword'", ClearableEditText.class);
        // The search button gets no field in the fragment; it is looked up only to attach the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.search_bar_search, "method 'onClick'");
        view2131821845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls the no-argument onClick, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mEdtKeyword = null;

        view2131821845.setOnClickListener(null);
        view2131821845 = null;
    }
}
