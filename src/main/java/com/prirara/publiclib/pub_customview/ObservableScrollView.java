/*
 * Extends ScrollView to report each scroll change to an optional ScrollViewListener and to leave
 * presses that start in a band at the top to child views. The band height is set by
 * setCanScrollHeight, shrinks as the content scrolls up and is restored when the view returns to
 * the top. The vertical scroll bar is turned off at construction.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * @Description 自定义ScrollView，引入监听接口
 */
public class ObservableScrollView extends ScrollView {

    /**
     * 如果禁用，在边界的位置是没有阴影的，距离包裹的内容的上下像有3D的感觉。
     */
    private boolean mDisableEdgeEffects = true;


    private ScrollViewListener scrollViewListener = null;

    /**
     * 设置滑动监听
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    public ObservableScrollView(Context context) {
        super(context);
        init(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 隐藏垂直滚动条
        setVerticalScrollBarEnabled(false); // 垂直滚动条
    }

    /**
     * 顶部不拦截触摸事件的高度，随滚动变化
     */
    private int canScrollHeight = 0;
    /**
     * Band height as last set, kept so onScrollChanged can restore canScrollHeight at the top.
     */
    private int tempCanScrollHeight = 0;

    /**
     * 设置能够滑动的高度
     */
    public void setCanScrollHeight(int canScrollHeight) {
        this.canScrollHeight = canScrollHeight;
        this.tempCanScrollHeight = canScrollHeight;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按下位置在 canScrollHeight 以内时不拦截事件
            if (ev.getY() <= canScrollHeight) {
                return false;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The band moves with the content: with 300 set, scrolling to 120 leaves 180, and
        // scrolling past 300 makes it negative so no press is exempt. Reaching the top restores
        // the set value.
        canScrollHeight -= (t - oldt);
        if (t == 0) {
            canScrollHeight = tempCanScrollHeight;
        }
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 最顶部的虚边
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        // The fading edge is removed only before Honeycomb; later versions keep the ScrollView
        // default.
        return mDisableEdgeEffects && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 0f
                : super.getTopFadingEdgeStrength();
    }

    /**
     * 最底部的虚边
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return mDisableEdgeEffects && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 0f
                : super.getBottomFadingEdgeStrength();
    }

    /**
     * 自定义监听接口
     */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
