/*
 * Lets a RecyclerView's vertical scrolling be switched off while keeping the usual linear layout.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list layout whose scrolling can be switched off.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is gated; the parent still answers false when the orientation is
        // horizontal.
        return scrollEnabled && super.canScrollVertically();
    }
}
