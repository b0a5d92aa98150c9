/*
 * A grid layout manager that reports it can't scroll vertically, so the grid never scrolls itself
 * and leaves vertical scrolling to the page around it.
 */
package com.evvovan.www.loye.code.circle.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** A grid that lays out all its items (no scrolling of its own), for lists inside a page. */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
