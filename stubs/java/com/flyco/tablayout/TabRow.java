// Stand-in for FlycoTabLayout: the tab row shared by CommonTabLayout and SegmentTabLayout (one
// TextView per tab; a tap selects the tab and tells the listener, a tap on the selected tab reselects).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabRow extends LinearLayout {
    /**
     * Fixed colours, whereas FlycoTabLayout reads them from the tl_textSelectColor and
     * tl_textUnselectColor layout attributes, which this row ignores.
     */
    static final int SELECTED_COLOR = 0xFFFF8903;
    static final int UNSELECTED_COLOR = 0xFF666666;

    int currentTab;
    private OnTabSelectListener listener;

    TabRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    TextView addTab(CharSequence title) {
        final int index = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // Fixed at 14sp, whereas FlycoTabLayout sizes tab titles from the tl_textsize attribute.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(8), dp(6), dp(8), dp(6));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(index);
                    }
                } else {
                    setCurrentTab(index);
                    if (listener != null) {
                        listener.onTabSelect(index);
                    }
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
        invalidate();
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    abstract void updateTabs();
}
