/*
 * Callback for a swipe-menu click, giving row data and clicked view id.
 */
package com.evvovan.www.loye.adapter.recycleradapter.interfaces;

import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;

public interface OnSwipeMenuClickListener<T> {
    void onSwipMenuClick(ViewHolder viewHolder, T data, int viewId);
}
