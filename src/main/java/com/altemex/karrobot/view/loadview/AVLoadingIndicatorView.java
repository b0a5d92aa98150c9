/*
 * Hosts an Indicator drawable. setIndicator gives it the current colour, makes this view its
 * callback, sizes it to the view and starts it, and onDraw paints it. Because the view is the
 * drawable's callback and verifyDrawable accepts it, the indicator's invalidateSelf and
 * scheduleSelf calls reach this view and keep the animation running. The old indicator's callback
 * is cleared so it stops redrawing this view.
 */
package com.altemex.karrobot.view.loadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one Indicator animation.
 */
public class AVLoadingIndicatorView extends View {
    private Indicator mIndicator;
    private int mIndicatorColor = 0xFFFFFFFF;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    public void setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            mIndicator.setCallback(null);
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setColor(mIndicatorColor);
            indicator.setCallback(this);
            // Before the first layout the width and height are 0; onSizeChanged sets the real
            // bounds later.
            indicator.setBounds(0, 0, getWidth(), getHeight());
            indicator.start();
        }
        invalidate();
    }

    public void setIndicatorColor(int color) {
        // Remembered so that an indicator set later takes the same colour.
        mIndicatorColor = color;
        if (mIndicator != null) {
            mIndicator.setColor(color);
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mIndicator != null) {
            mIndicator.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator != null) {
            mIndicator.draw(canvas);
        }
    }
}
