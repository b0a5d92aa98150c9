/*
 * Callbacks for the stages of dragging a RecyclerView item: start, moving from one adapter
 * position to another, and end.
 */
package com.prirara.publiclib.base.adapter.listener;

import android.support.v7.widget.RecyclerView;

/**
 * adapter_drag_listener
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
