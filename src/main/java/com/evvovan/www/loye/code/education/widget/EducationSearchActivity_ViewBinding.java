/*
 * Connects EducationSearchActivity's refresh layout, result list and keyword field to their views
 * under a given root. Search-button clicks reach target.onClick through a debouncing listener, and
 * unbind clears all of it. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.evvovan.www.loye.code.education.widget;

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

public class EducationSearchActivity_ViewBinding implements Unbinder {
    private EducationSearchActivity target;

    private View searchBarSearchView;

    @UiThread
    public EducationSearchActivity_ViewBinding(EducationSearchActivity target) {
        // Looks the views up from the activity window's decor view, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationSearchActivity_ViewBinding(final EducationSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.education_search_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.education_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEdtKeyword = Utils.findRequiredViewAsType(source, R.id.search_bar_editText, "field 'mEdtKeyword'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.search_bar_search, "method 'onClick'");
        // The button is kept so unbind can remove its listener later.
        searchBarSearchView = view;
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
        EducationSearchActivity target = this.target;
        // Bindings can be cleared only once; target is nulled right after this check, so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mEdtKeyword = null;

        // Detaching the listener stops the button from calling into the released activity.
        searchBarSearchView.setOnClickListener(null);
        searchBarSearchView = null;
    }
}
