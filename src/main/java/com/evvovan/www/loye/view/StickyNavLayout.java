/*
 * Measures the views above the indicator into mTopHeight, which sets the scroll range maxScroll()
 * = mTopHeight - mStickOffset, and, with sticking on, sizes the pager to fill the height left
 * under the indicator. onInterceptTouchEvent takes over a vertical drag once it passes the touch
 * slop and the range still allows a move that way. onTouchEvent then turns each move into
 * scrollBy. Every scroll ends in scrollTo, which clamps the offset and reports it to the listener.
 * The two views must be found in onFinishInflate before the first measure, or no pager sizing
 * happens.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvovan.www.loye.R;

/**
 * A vertical layout of top views, a tab indicator (id_stickynavlayout_indicator) and a pager
 * (id_stickynavlayout_viewpager): dragging up scrolls the top views away until the indicator sticks
 * stickOffset pixels below the top; dragging down brings them back. The listener gets the part
 * scrolled (0..1) and whether the indicator sticks.
 */
public class StickyNavLayout extends LinearLayout {

    /**
     * Both callbacks fire from scrollTo on every scroll, including clamped or repeated values, not
     * only when the value changes.
     */
    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent);
    }

    /**
     * Found by id in onFinishInflate; stays null if the layout lacks that id.
     */
    private View mIndicator;
    private View mViewPager;
    /**
     * Sum of the measured heights of the children before the indicator, or of all children if the
     * indicator is missing; recomputed on each measure pass.
     */
    private int mTopHeight;
    private int mStickOffset;
    /**
     * Read only in onMeasure, so a change takes effect at the next layout pass.
     */
    private boolean mIsStickNav;
    private onStickStateChangeListener mListener;
    private final int mTouchSlop;
    private float mLastY;
    /**
     * The slop test measures from this down point, not from the last move, so small moves add up.
     */
    private float mDownY;
    private boolean mDragging;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIsStickNav(boolean isStickNav) {
        mIsStickNav = isStickNav;
    }

    /**
     * Layout is requested because the pager height and the scroll range both depend on the offset.
     */
    public void setStickOffset(int stickOffset) {
        mStickOffset = stickOffset;
        requestLayout();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        mListener = listener;
    }

    /** Measures again the views above the indicator (after their content changed). */
    public void updateTopViews() {
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIndicator = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset first because onMeasure runs many times and the sum would otherwise grow each
        // pass.
        mTopHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mIndicator) {
                break;
            }
            mTopHeight += child.getMeasuredHeight();
        }
        if (mViewPager != null && mIsStickNav) {
            int indicatorHeight = mIndicator == null ? 0 : mIndicator.getMeasuredHeight();
            // Example: 1000 px tall, indicator 100, offset 50 gives a pager of 850, so once
            // scrolled by maxScroll the indicator and pager fill all but the top 50 px.
            int pagerHeight = getMeasuredHeight() - indicatorHeight - mStickOffset;
            mViewPager.getLayoutParams().height = pagerHeight;
            // super.onMeasure measured the pager with its old params, so it is measured again at
            // the exact height.
            mViewPager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
            // The declared height exceeds the visible height, which is what leaves room to scroll
            // the top views away. With top views of 400 px in the example, it is 1350.
            setMeasuredDimension(getMeasuredWidth(), mTopHeight + indicatorHeight + pagerHeight);
        }
    }

    private int maxScroll() {
        // Clamped at 0 so that an offset larger than the top views means no scrolling rather than
        // a negative range.
        return Math.max(0, mTopHeight - mStickOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    boolean up = dy < 0;
                    // A drag up is taken while the top views can still scroll. A drag down is
                    // taken while scrolled, unless the layout is fully stuck and the inner list
                    // can still scroll up. In that case the list scrolls first and the header
                    // comes back only once the list reaches its top.
                    if ((up && getScrollY() < maxScroll()) || (!up && getScrollY() > 0 && (getScrollY() < maxScroll() || !innerCanScrollUp()))) {
                        mDragging = true;
                        // Restarting from the current Y keeps the first scrollBy from jumping by
                        // the whole slop distance.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Whether the list on the pager's shown page can still scroll toward its top. */
    private boolean innerCanScrollUp() {
        ViewGroup pager = (ViewGroup) mViewPager;
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's horizontal scroll is the page in view.
            if (page.getLeft() == pager.getScrollX()) {
                View inner = page.findViewById(R.id.id_stickynavlayout_innerscrollview);
                // A page without the inner id is tested as a whole.
                return (inner == null ? page : inner).canScrollVertically(-1);
            }
        }
        // With no pager or no matching page this reports false, which lets a downward drag pull
        // the top views back.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Returning true on down makes later moves come here when no child consumed the
                // down.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // A finger moving down (positive dy) scrolls the content toward its top. Overshoot
                // is trimmed by scrollTo.
                scrollBy(0, (int) -dy);
                return true;
            default:
                mDragging = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example: maxScroll 350 and a request for 400 stores 350; a request for -20 stores 0.
        y = Math.max(0, Math.min(y, maxScroll()));
        super.scrollTo(x, y);
        if (mListener != null) {
            int max = maxScroll();
            // Example: y 175 of max 350 reports 0.5. A zero range reports 0 instead of dividing by
            // zero.
            mListener.scrollPercent(max == 0 ? 0 : y / (float) max);
            // The layout counts as stuck only at the full offset and only when there is a range at
            // all.
            mListener.isStick(max > 0 && y == max);
        }
    }
}
