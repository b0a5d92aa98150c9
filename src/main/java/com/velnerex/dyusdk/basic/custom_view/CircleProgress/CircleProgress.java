/*
 * Draws a ring whose arc is the value's share of maxValue, starting at the top and running
 * clockwise, with the value's whole part in the middle; setValue clamps the value and triggers the
 * redraw.
 */
package com.velnerex.dyusdk.basic.custom_view.CircleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as the value goes from 0 to the maximum (100 unless set), with the value in
 * its centre.
 */
public class CircleProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private float maxValue = 100;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
        ring.setColor(Color.parseColor("#5FC8FF"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setValue(float value) {
        // Clamped to the range 0 to maxValue: with the default maximum, 150 becomes 100 and -5
        // becomes 0.
        this.value = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /**
     * Neither re-clamps the current value nor redraws, so the new maximum only shows on the next
     * draw.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = ring.getStrokeWidth();
        RectF box = new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
        // An angle of -90 starts the arc at twelve o'clock; a value of 25 out of 100 sweeps 90
        // degrees, a quarter of the ring.
        canvas.drawArc(box, -90, 360 * value / maxValue, false, ring);
        // The cast truncates, so 42.9 shows as 42; the y given is the text baseline.
        canvas.drawText(String.valueOf((int) value), getWidth() / 2f, getHeight() / 2f, text);
    }
}
