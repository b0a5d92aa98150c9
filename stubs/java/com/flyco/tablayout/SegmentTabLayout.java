// Stand-in for FlycoTabLayout (SegmentTabLayout): a segmented control, one segment per title; the
// selected segment is filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegmentTabLayout extends TabRow {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(4));
        frame.setStroke(dp(1), SELECTED_COLOR);
        setBackground(frame);
        setPadding(dp(1), dp(1), dp(1), dp(1));
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        // An empty array gives an empty row here, unlike FlycoTabLayout, which throws
        // IllegalStateException.
        for (String title : titles) {
            addTab(title);
        }
        if (currentTab >= getChildCount()) {
            currentTab = 0;
        }
        updateTabs();
    }

    @Override
    void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(dp(3));
                fill.setColor(SELECTED_COLOR);
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
