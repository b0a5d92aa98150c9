/*
 * Draws a filled disc at 70% of half the shorter side, in a colour picked by whether recording is
 * on. While recording it also draws a ring whose radius steps from 0.75 to 0.93 of that half over
 * ten frames, and reposts a redraw every 100 ms. The pulse keeps itself going until stopRecording
 * clears the flag, after which the next draw stops reposting.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The microphone button: a blue disc, ringed and pulsing while recording.
 */
public class MicView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRecording;
    private int mFrame;

    public MicView(Context context) {
        super(context);
    }

    public MicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void startRecording() {
        mRecording = true;
        invalidate();
    }

    public void stopRecording() {
        mRecording = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRecording ? 0xFFE53935 : 0xFF2F9BFF);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.7f, mPaint);
        if (mRecording) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r * 0.08f);
            // mFrame % 10 cycles through 0..9, so for r = 50 the ring radius goes 37.5, 38.5, up
            // to 46.5, then jumps back.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * (0.75f + 0.2f * (mFrame++ % 10) / 10f), mPaint);
            postInvalidateDelayed(100);
        }
    }
}
