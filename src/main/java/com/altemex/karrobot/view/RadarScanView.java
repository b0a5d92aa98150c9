/*
 * Draws a circle outline inside the view and, while scanning, a filled 45-degree wedge that
 * advances 6 degrees per frame, redrawn every 30 ms. startScan and stopScan only set the flag and
 * invalidate; onDraw keeps the animation going by reposting itself, so one full turn takes 60
 * frames, about 1.8 s.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar sweep shown while the recording environment is being checked.
 */
public class RadarScanView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean mScanning;
    private int mAngle;

    public RadarScanView(Context context) {
        super(context);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScan() {
        mScanning = true;
        invalidate();
    }

    public void stopScan() {
        mScanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        mOval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF90CAF9);
        // r - 1 keeps the outline just inside the view's edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 1, mPaint);
        if (mScanning) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x802F9BFF);
            canvas.drawArc(mOval, mAngle, 45, true, mPaint);
            // The modulo keeps the start angle within 0..354, so it never grows without bound.
            mAngle = (mAngle + 6) % 360;
            postInvalidateDelayed(30);
        }
    }
}
