/*
 * Ignores all touch input, so pages change only through calls such as setCurrentItem.
 * fixScrollSpeed uses reflection to swap ViewPager's private scroller for one that always takes
 * 800 ms with a decelerating curve. If the field cannot be reached, the stack trace is printed and
 * the default speed stays.
 */
package com.altemex.karrobot.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager that pages only by code (no swipes) and, once fixed, pages slowly.
 */
public class ScrollerViewPager extends ViewPager {
    private static final int DURATION = 800;

    public ScrollerViewPager(Context context) {
        super(context);
    }

    public ScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slows page changes to DURATION ms. */
    public void fixScrollSpeed() {
        try {
            // Relies on the support ViewPager keeping a private field named mScroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The requested duration is ignored, so every smooth page change takes
                    // DURATION.
                    super.startScroll(startX, startY, dx, dy, DURATION);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means the pager never intercepts or consumes a
        // touch, so no drag ever starts.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
