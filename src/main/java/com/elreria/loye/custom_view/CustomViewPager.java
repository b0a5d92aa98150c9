/*
 * Touch reaches the pager only while the flag is on, so turning it off stops swiping and also
 * stops the pager taking gestures from its children.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swiping can be switched off.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes normally until setScanScroll(false) is called.
     */
    private boolean scanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Refusing to intercept as well as to handle means a switched-off pager neither starts a
        // drag nor steals one from a child.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }
}
