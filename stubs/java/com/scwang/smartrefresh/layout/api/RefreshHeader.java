// Stand-in for SmartRefreshLayout 1.0.x (RefreshHeader): the view shown above the content while pulling down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The real interface has no onPullState; it reports progress through several pull and state
 * callbacks.
 */
public interface RefreshHeader {
    View getView();

    /** pulling: not yet far enough; ready: far enough to refresh on release; working: refreshing. */
    void onPullState(boolean ready, boolean working);
}
