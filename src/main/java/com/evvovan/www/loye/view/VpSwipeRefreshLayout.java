/*
 * Keeps a pull-to-refresh container from taking horizontal drags. Each touch-down records where
 * the finger started. Once a move goes farther sideways than both the touch slop and its own
 * vertical distance, interception is refused for the rest of that gesture, so a child such as a
 * pager keeps it. The down and all other moves go to the parent's own refresh logic.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** Pull-to-refresh around a horizontal pager: sideways drags go to the pager. */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is sideways, later moves skip super entirely until the next
                // down or any other action clears the flag.
                if (mDraggingSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Example with a slop of 8: dx 12 and dy 5 marks the gesture sideways. dx 12 with
                // dy 20, or dx 6, does not, and that move goes to super.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingSideways = true;
                    return false;
                }
                break;
            default:
                mDraggingSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
