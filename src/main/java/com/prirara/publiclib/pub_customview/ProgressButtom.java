/*
 * Paints its own background before the TextView draws its text. onDraw fills the whole area in
 * bgColor, or, in state 1, a faint track plus a solid bar whose width follows progress. It then
 * redraws the text, clipped to that bar, in coverColor. setMaxProgress and setMinProgress only
 * store their values, so they do not redraw or re-clamp the current progress.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Download button: state 0 shows a plain button, state 1 a progress bar filled from min to max
 * progress behind the text; the text is drawn in the text colour, over the filled part in the cover colour.
 */
public class ProgressButtom extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor = 0xFF3F51B5;
    private int coverColor = 0xFFFFFFFF;
    private float progress, min = 0, max = 100;
    private int state;

    public ProgressButtom(Context context) {
        this(context, null);
    }

    public ProgressButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setTextCoverColor(int color) {
        coverColor = color;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setMaxProgress(int max) {
        this.max = max;
    }

    public void setMinProgress(int min) {
        this.min = min;
    }

    public void setProgress(float progress) {
        // Clamps into [min, max]; with 0 and 100, a value of 130 is stored as 100.
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(bgColor);
        if (state == 1) {
            // Alpha 80 of 255 gives a faint full-width track behind the filled part.
            paint.setAlpha(80);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setAlpha(255);
            // Bar width is the covered fraction of the range: min 0, max 100 and progress 25 on a
            // 400-pixel view give 100 pixels.
            canvas.drawRect(0, 0, getWidth() * (progress - min) / (max - min), getHeight(), paint);
        } else {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        super.onDraw(canvas);
        if (state == 1 && getLayout() != null) {
            // The text paint colour is saved and put back afterwards, so the normal text colour
            // survives the cover pass.
            int textColor = getPaint().getColor();
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * (progress - min) / (max - min), getHeight());
            // Layout coordinates start inside the padding, so the canvas is moved by it to lay the
            // cover text over the text already drawn.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            getPaint().setColor(coverColor);
            getLayout().draw(canvas);
            getPaint().setColor(textColor);
            canvas.restore();
        }
    }
}
