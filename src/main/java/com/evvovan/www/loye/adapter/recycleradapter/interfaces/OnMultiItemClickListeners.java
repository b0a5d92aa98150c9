package com.evvovan.www.loye.adapter.recycleradapter.interfaces;

import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;

/**
 * Click callback that reports both the parent position and the child position of the clicked item.
 */
public interface OnMultiItemClickListeners<T> {
    void onItemClick(ViewHolder viewHolder, T data, int parentPosition, int childPosition);
}
