/*
 * Places child views left to right and breaks onto a new row when the next child would not fit.
 * setAdapter builds the children from a FlowAdapter and hands the adapter a refill routine.
 * onMeasure and onLayout then walk the children with the same row-break rule, so the height
 * measured matches where children are placed. Children marked GONE take no space in either pass.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elreria.loye.adapter.FlowAdapter;

/**
 * Lays its children out in rows, wrapping to a new row when one is full.
 */
public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one child per item of the adapter, again whenever its data changes. */
    public void setAdapter(final FlowAdapter<?> adapter) {
        Runnable fill = new Runnable() {
            @Override
            public void run() {
                // Clearing first makes each rerun replace the children instead of adding a second
                // copy after the first.
                removeAllViews();
                for (int i = 0; i < adapter.getCount(); i++) {
                    addView(adapter.getView(i));
                }
            }
        };
        // The adapter receives the refill routine before the first fill; the call below builds the
        // children for the data held now.
        adapter.attach(fill);
        fill.run();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wraps only when it would overflow and is not first in its row; the x > 0
            // test keeps a child wider than the whole width alone on its own row. Example: width
            // 300 with children 120, 120 and 100 wide, the third would end at 340, so it starts
            // row two at x = 0.
            if (x + child.getMeasuredWidth() > width && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is all finished rows plus the last row; resolveSize fits that to the parent's
        // height spec, while the width is always the spec's size.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This test must match the one in onMeasure, or a child could land on a row whose
            // height was never counted.
            if (x + w > width && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
