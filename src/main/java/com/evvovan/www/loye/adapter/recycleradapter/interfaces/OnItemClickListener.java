/*
 * Callback for a click on a whole list row, with its data.
 */
package com.evvovan.www.loye.adapter.recycleradapter.interfaces;

import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;

public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
