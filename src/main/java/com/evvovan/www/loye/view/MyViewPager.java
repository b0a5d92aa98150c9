/*
 * Lets callers switch off paging by drag while leaving the pager otherwise unchanged.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager whose swiping can be turned off. */
public class MyViewPager extends ViewPager {

    /**
     * Swiping stays on until setScrollable(false) is called.
     */
    private boolean mScrollable = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, both methods return false without calling super. The pager then
        // neither takes touches from its pages nor pages on a drag.
        return mScrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable && super.onInterceptTouchEvent(ev);
    }
}
