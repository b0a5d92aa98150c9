/*
 * Makes an expandable list measure tall enough for every row, so an enclosing ScrollView does the
 * scrolling rather than the list.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** An ExpandableListView that shows all its rows (for use inside a ScrollView). */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height this large lets the list add up all its rows. The shift keeps the size
        // within the bits a MeasureSpec leaves for size, since the top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
