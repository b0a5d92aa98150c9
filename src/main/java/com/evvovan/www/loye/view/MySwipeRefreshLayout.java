/*
 * Gives the pull-to-refresh spinner the app's theme colour resource, whether the layout is built
 * in code or inflated from XML.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.evvovan.www.loye.R;

/** The app's pull-to-refresh, in the theme colour. */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        // Delegates so that the code-only path also sets the colour.
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.theme_color);
    }
}
