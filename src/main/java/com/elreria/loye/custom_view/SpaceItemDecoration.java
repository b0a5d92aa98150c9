/*
 * Gives every RecyclerView item the same offsets: the constructor's gap below it and a left inset.
 */
package com.elreria.loye.custom_view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around each list item: the given space below, and a left margin.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    /**
     * Stays 0 until setLeft is called; a later change applies only when RecyclerView next asks for
     * offsets.
     */
    private int left;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.bottom = space;
    }
}
