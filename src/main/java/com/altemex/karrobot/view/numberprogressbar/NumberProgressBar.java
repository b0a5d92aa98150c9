/*
 * Draws a thin reached bar, then the text "progress/max" where that bar ends, then the unreached
 * bar after the text. setMax and setProgress ignore values out of range (max must be positive,
 * progress within 0..max), which also keeps the division in onDraw away from zero.
 */
package com.altemex.karrobot.view.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar with its value written at the reached end ("3/20").
 */
public class NumberProgressBar extends View {
    private final Paint mReached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMax = 100;
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReached.setColor(0xFF2F9BFF);
        mUnreached.setColor(0xFFCCCCCC);
        mText.setColor(0xFF2F9BFF);
        mText.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // The minimum height is 1.5 times the text size, so the label fits.
        setMinimumHeight((int) (mText.getTextSize() * 1.5f));
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= mMax) {
            mProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "/" + mMax;
        float textWidth = mText.measureText(text);
        // The text width is taken off the track so the label never runs past the right edge: width
        // 300, text 40 and progress 5/20 put the reached end at 65.
        float reachedEnd = (getWidth() - textWidth) * mProgress / mMax;
        float y = getHeight() / 2f;
        // Both bars are 4 px tall, centred on the middle line.
        canvas.drawRect(0, y - 2, reachedEnd, y + 2, mReached);
        // Shifting by half of descent plus ascent centres the text vertically on y.
        canvas.drawText(text, reachedEnd, y - (mText.descent() + mText.ascent()) / 2, mText);
        canvas.drawRect(reachedEnd + textWidth, y - 2, getWidth(), y + 2, mUnreached);
    }
}
