/*
 * Replaces a range of text with the same text drawn over a rounded rectangle, in the span's own
 * text and background colours. getSize measures the text plus one radius of padding on each side
 * and stores that width. draw uses the stored width for the rectangle, so it relies on getSize
 * having run first.
 */
package com.evvovan.www.loye.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** Text on a rounded coloured background (a label inside a line of text). */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int mTextColor;
    private final int mBgColor;
    private final int mRadius;
    /**
     * Holds the width from the last getSize call; draw depends on it.
     */
    private int mSize;

    public RadiusBackgroundSpan(int textColor, int bgColor, int radius) {
        mTextColor = textColor;
        mBgColor = bgColor;
        mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For text 40 px wide and a radius of 8, the width is 40 + 16 = 56.
        mSize = (int) (paint.measureText(text, start, end) + 2 * mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(mBgColor);
        paint.setAntiAlias(true);
        // The rectangle spans from the font's ascent to its descent around the baseline y.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent()), mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        // The paint is shared with the rest of the line, so its original colour is restored.
        paint.setColor(color);
    }
}
