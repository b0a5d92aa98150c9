/*
 * Connects EducationLineActivity to its layout: the constructor puts the RecyclerView and
 * SwipeRefreshLayout found under the nutrition_menu ids into the activity's fields, and sends
 * clicks on title_bar_return to onClick(View). The single-argument form searches the whole window.
 * unbind() clears both fields and the listener, and throws if run a second time.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

/**
 * Butter Knife binding for EducationLineActivity: the category grid, its refresh layout and the
 * back click.
 */
public class EducationLineActivity_ViewBinding implements Unbinder {
    private EducationLineActivity target;

    /**
     * Only the view is kept here, with no typed field on the activity, because it is bound for its
     * click alone.
     */
    private View titleBarReturnView;

    @UiThread
    public EducationLineActivity_ViewBinding(EducationLineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationLineActivity_ViewBinding(final EducationLineActivity target, View source) {
        this.target = target;

        View view;
        // The lookup goes purely by id, so the layout the activity sets must contain both
        // nutrition_menu ids or construction throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nutrition_menu_swipeRefreshLayout, "field 'swipRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
        titleBarReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the return view; passing the view lets a shared handler branch on it.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationLineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipRefreshLayout = null;

        titleBarReturnView.setOnClickListener(null);
        titleBarReturnView = null;
    }
}
