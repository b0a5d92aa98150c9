/*
 * Callbacks for swiping a RecyclerView item: start, view cleanup, completed swipe, and movement
 * drawn on a canvas with horizontal and vertical offsets dX and dY.
 */
package com.prirara.publiclib.base.adapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * adapter_swip
 */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
