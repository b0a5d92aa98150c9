/*
 * Adds only constructors to SwipeRefreshLayout, so all refresh behaviour comes from the support
 * library.
 */
package com.elreria.loye.video;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh that the screens can also switch on themselves.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {
    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor when the view is used in XML.
     */
    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
