// Stand-in for SmartRefreshLayout 1.0.x (RefreshFooter): the view shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The real interface has no onPullState; it reports progress through several pull and state
 * callbacks.
 */
public interface RefreshFooter {
    View getView();

    /** pulling: not yet far enough; ready: far enough to load on release; working: loading. */
    void onPullState(boolean ready, boolean working);
}
