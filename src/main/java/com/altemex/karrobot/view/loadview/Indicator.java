/*
 * Base drawable for frame-based loading animations: subclasses draw one frame from mFrame with
 * mPaint, and draw(Canvas) advances mFrame and schedules the next invalidate 50 ms later while
 * running. start sets the flag and invalidates to begin the loop; stop only clears the flag, so a
 * frame already scheduled is still drawn but schedules nothing further. Scheduling works through
 * the drawable callback, so a host such as AVLoadingIndicatorView is needed.
 */
package com.altemex.karrobot.view.loadview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A loading animation drawn by AVLoadingIndicatorView; runs while started.
 */
public abstract class Indicator extends Drawable implements Animatable {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    /**
     * Counts frames drawn while running; subclasses take it modulo their own cycle length.
     */
    protected int mFrame;

    public Indicator() {
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    protected abstract void draw(Canvas canvas, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, mPaint);
        if (mRunning) {
            mFrame++;
            scheduleSelf(new Runnable() {
                @Override
                public void run() {
                    invalidateSelf();
                }
            }, android.os.SystemClock.uptimeMillis() + 50);
        }
    }

    @Override
    public void start() {
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because frames leave most pixels undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
