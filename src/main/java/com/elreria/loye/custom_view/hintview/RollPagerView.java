/*
 * Lays an optional dot indicator over a ViewPager and drives autoplay from a main-thread Handler.
 * The turn runnable moves one page on and reposts itself while playDelay is positive. restart
 * drops any pending turn and schedules a fresh one; setAdapter and setPlayDelay both call it, so
 * each change restarts the countdown. Page changes update the dots, and a touch listener on the
 * pager turns a short tap into an item click.
 */
package com.elreria.loye.custom_view.hintview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.elreria.loye.listener.MyOnItemClickListener;

/**
 * A banner: pages that turn by themselves every play delay, dots showing the current page, and a
 * tap on a page reported with its index.
 */
public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    /**
     * Bound to the main looper, so every turn runs on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ColorPointHintView hintView;
    private MyOnItemClickListener itemClickListener;
    private int playDelay;
    private int animationDuration;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            // With zero or one page there is nothing to turn to, yet the runnable still reposts,
            // so pages added later start turning.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps from the last page to the first: with 4 pages, page 3 becomes (3 + 1) % 4
                // = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposting from inside the run keeps the loop going; a delay of 0 or less ends it,
            // and restart or detaching removes it.
            if (playDelay > 0) {
                handler.postDelayed(this, playDelay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Keeps the dots in step with every page change, whether from a swipe or from autoplay.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        pager.setOnTouchListener(new OnTouchListener() {
            // Finger travel below the system touch slop on both axes counts as a tap, not a swipe.
            private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP && itemClickListener != null
                        && Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // Reports the page shown when the finger lifts, passing this banner view
                    // rather than the inner pager.
                    itemClickListener.OnItemClick(RollPagerView.this, pager.getCurrentItem());
                }
                // Returning false leaves every event to the pager, so swiping still works
                // alongside tap detection.
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        if (hintView != null) {
            // The dot count is read only here and in setHintView; once a hint view is set, a null
            // adapter fails on this line.
            hintView.setCount(adapter.getCount());
        }
        // Setting an adapter restarts the countdown, so the first turn comes a full delay after
        // the new pages appear.
        restart();
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setPlayDelay(int delay) {
        this.playDelay = delay;
        restart();
    }

    public void setAnimationDurtion(int duration) {
        this.animationDuration = duration;
    }

    /**
     * Replaces any earlier indicator with the new one pinned to the bottom over the pager, sized
     * to the adapter's count if one is set.
     */
    public void setHintView(ColorPointHintView view) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (pager.getAdapter() != null) {
            view.setCount(pager.getAdapter().getCount());
        }
    }

    public void setOnItemClickListener(MyOnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Removing first keeps at most one turn pending, so repeated calls never speed up the paging.
     */
    private void restart() {
        handler.removeCallbacks(turn);
        if (playDelay > 0) {
            handler.postDelayed(turn, playDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so the handler no longer holds the runnable, and through it
        // this view, after it leaves the window; only setAdapter or setPlayDelay post it again.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
