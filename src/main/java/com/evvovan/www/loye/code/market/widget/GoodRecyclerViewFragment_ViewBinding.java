/*
 * Butter Knife view binding for GoodRecyclerViewFragment. The constructor finds the RecyclerView
 * in the inflated view and stores it in the fragment's field, and unbind clears the field again.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class GoodRecyclerViewFragment_ViewBinding implements Unbinder {

    private GoodRecyclerViewFragment target;

    @UiThread
    public GoodRecyclerViewFragment_ViewBinding(GoodRecyclerViewFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from the view or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodRecyclerViewFragment target = this.target;
        // target is nulled just below, so a second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
