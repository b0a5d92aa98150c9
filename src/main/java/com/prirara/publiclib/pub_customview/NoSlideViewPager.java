/*
 * Turns off swipe paging by declining every touch, so touches go to the pages' own views. It also
 * makes setCurrentItem(int) jump to the page without the scroll animation.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** ViewPager that pages only through setCurrentItem, never by swiping. */
public class NoSlideViewPager extends ViewPager {
    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is changed; setCurrentItem(item, true) still scrolls
        // smoothly.
        super.setCurrentItem(item, false);
    }
}
