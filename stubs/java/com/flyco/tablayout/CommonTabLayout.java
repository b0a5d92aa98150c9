// Stand-in for FlycoTabLayout (CommonTabLayout): a row of titled tabs with optional icons and a
// line under the selected tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabRow {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private float indicatorWidthDp = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // A null or empty list gives an empty row here, unlike FlycoTabLayout, which throws
        // IllegalStateException.
        this.tabEntities = tabEntities == null ? new ArrayList<CustomTabEntity>() : tabEntities;
        removeAllViews();
        for (CustomTabEntity entity : this.tabEntities) {
            addTab(entity.getTabTitle());
        }
        if (currentTab >= getChildCount()) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Width of the line under the selected tab, in dp. */
    public void setIndicatorWidth(float indicatorWidth) {
        indicatorWidthDp = indicatorWidth;
        invalidate();
    }

    @Override
    void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = indicatorWidthDp >= 0 ? dp(indicatorWidthDp) : tab.getWidth();
        width = Math.min(width, tab.getWidth());
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - dp(2), left + width, getHeight(), indicatorPaint);
    }
}
