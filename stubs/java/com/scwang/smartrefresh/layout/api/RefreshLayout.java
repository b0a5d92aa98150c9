// Stand-in for SmartRefreshLayout 1.0.x (RefreshLayout): the layout as the listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * The real RefreshLayout declares many more setters and actions.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout setLoadmoreFinished(boolean finished);
}
