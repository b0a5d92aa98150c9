/*
 * Callback that asks the listener to load another page of items.
 */
package com.evvovan.www.loye.adapter.recycleradapter.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isReload);
}
