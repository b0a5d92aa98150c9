/*
 * Callback for a click on a child view within a list row.
 */
package com.evvovan.www.loye.adapter.recycleradapter.interfaces;

import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;

public interface OnItemChildClickListener<T> {
    void onItemChildClick(ViewHolder viewHolder, T data, int position);
}
