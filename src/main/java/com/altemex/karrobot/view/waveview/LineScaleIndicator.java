/*
 * Draws 42 bars across its bounds; the first count bars wave in height with the frame counter, and
 * the rest stay flat at 15% of the height.
 */
package com.altemex.karrobot.view.waveview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.altemex.karrobot.view.loadview.Indicator;

/**
 * A row of bars; setCount sets how far the recording wave has advanced (one bar per tick).
 */
public class LineScaleIndicator extends Indicator {
    private static final int LINES = 42;
    private int mCount;

    public void setCount(int count) {
        mCount = count;
        invalidateSelf();
    }

    @Override
    protected void draw(Canvas canvas, Paint paint) {
        Rect b = getBounds();
        float step = b.width() / (float) LINES;
        for (int i = 0; i < LINES; i++) {
            // Active bars range from 30% to 100% of the height, with the phase moving 0.5 radian
            // per bar and per frame.
            float scale = i < mCount ? 0.3f + 0.7f * (float) Math.abs(Math.sin((i + mFrame) * 0.5)) : 0.15f;
            float h = b.height() * scale;
            float top = (b.height() - h) / 2f;
            // Each bar fills the middle half of its slot, leaving gaps between bars.
            canvas.drawRect(i * step + step * 0.25f, top, i * step + step * 0.75f, top + h, paint);
        }
    }
}
