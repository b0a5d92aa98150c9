/*
 * Draws count dots in a centred row, with the dot at index current in the focus colour; both
 * setters redraw at once.
 */
package com.elreria.loye.custom_view.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, the current page's in the focus colour.
 */
public class ColorPointHintView extends View {
    private final int focusColor;
    private final int normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        // A 16dp minimum height gives the dots a size when the parent wraps content, since their
        // radius comes from the height.
        setMinimumHeight((int) (16 * context.getResources().getDisplayMetrics().density));
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of a quarter of the height leaves a margin above and below; dot centres are 3r
        // apart, so neighbours have an r gap.
        float r = getHeight() / 4f;
        // Centres the row, which takes count × 3r. Example: width 200, height 16 and count 3 give
        // r = 4, a span of 36, start 82, and centres at 86, 98 and 110.
        float startX = getWidth() / 2f - count * 3 * r / 2f;
        for (int i = 0; i < count; i++) {
            // If current is outside 0..count-1, every dot gets the normal colour.
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(startX + i * 3 * r + r, getHeight() / 2f, r, paint);
        }
    }
}
