package com.evvovan.www.loye.adapter.recycleradapter.interfaces;

import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;

/**
 * Click callback that reports the clicked item's position and its row's view type.
 */
public interface OnMultiItemClickListeners<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position, int viewType);
}
