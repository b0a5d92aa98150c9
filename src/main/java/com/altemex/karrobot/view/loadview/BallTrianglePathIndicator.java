/*
 * Moves three balls from each corner of a triangle towards the next corner, one twentieth of a
 * side per frame, and puts them back on the corners every 20 frames.
 */
package com.altemex.karrobot.view.loadview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Three balls moving round a triangle.
 */
public class BallTrianglePathIndicator extends Indicator {
    @Override
    protected void draw(Canvas canvas, Paint paint) {
        Rect b = getBounds();
        // The ball radius is a tenth of the shorter side, and the corners are inset by it so the
        // balls stay inside the bounds.
        float r = Math.min(b.width(), b.height()) / 10f;
        float[][] corners = {{b.width() / 2f, r}, {b.width() - r, b.height() - r}, {r, b.height() - r}};
        float t = (mFrame % 20) / 20f;
        for (int i = 0; i < 3; i++) {
            float[] from = corners[i];
            float[] to = corners[(i + 1) % 3];
            canvas.drawCircle(from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t, r, paint);
        }
    }
}
