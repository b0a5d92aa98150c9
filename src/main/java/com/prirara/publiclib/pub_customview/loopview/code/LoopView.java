/*
 * Draws up to three rows of text centred on the selected index and moves the selection by the
 * distance of a vertical drag. Row height is twice the text size and drives measuring, drawing and
 * touch alike, so setTextSize changes all three. items, selected and listener are the state these
 * steps share.
 */
package com.prirara.publiclib.pub_customview.loopview.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows the selected item with its neighbours above and below; a vertical drag
 * moves the selection by one item per row height and reports it to the listener.
 */
public class LoopView extends View {
    public int lineOffset = 0;
    public boolean showLine = true;
    /**
     * Owned copy of the list passed to setItems.
     */
    private final List<String> items = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int paddingL, paddingR;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        // A selection past the end of the new list falls back to 0, including when the list is
        // empty or null.
        if (selected >= items.size()) selected = 0;
        invalidate();
    }

    public void setInitPosition(int position) {
        // Position 0 is accepted even for an empty list; other out-of-range values are ignored.
        if (position >= 0 && position < Math.max(1, items.size())) selected = position;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        // Converts sp to pixels: at a scaled density of 3, size 16 gives 48-pixel text and
        // 96-pixel rows.
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        // onDraw centres text with these copies, not with getPaddingLeft, so plain setPadding does
        // not move the text sideways.
        paddingL = left;
        paddingR = right;
        setPadding(left, top, right, bottom);
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three rows plus vertical padding: 96-pixel rows with no padding measure 288 pixels,
        // unless the parent's spec forces another height.
        int h = (int) (rowHeight() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = paddingL + (getWidth() - paddingL - paddingR) / 2f;
        float row = rowHeight();
        // lineOffset moves the selected row and its lines down from the vertical centre by that
        // many pixels.
        float cy = getHeight() / 2f + lineOffset;
        for (int d = -1; d <= 1; d++) {
            int i = selected + d;
            // Neighbours past either end of the list are skipped, so the first item has nothing
            // drawn above it.
            if (i < 0 || i >= items.size()) continue;
            paint.setColor(d == 0 ? Color.BLACK : Color.GRAY);
            // The baseline sits a third of the text size below the row centre, so the glyphs
            // appear roughly centred in their row.
            canvas.drawText(items.get(i), cx, cy + d * row + paint.getTextSize() / 3, paint);
        }
        if (showLine) {
            paint.setColor(Color.LTGRAY);
            // The two lines bracket the selected row, half a row above and below its centre.
            canvas.drawLine(0, cy - row / 2, getWidth(), cy - row / 2, paint);
            canvas.drawLine(0, cy + row / 2, getWidth(), cy + row / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Dragging up gives a positive step count and a later item. With 96-pixel rows, a
                // 150-pixel drag rounds to 2, and a drag under 48 pixels rounds to 0, which is
                // ignored.
                int steps = Math.round((downY - event.getY()) / rowHeight());
                if (steps != 0 && !items.isEmpty()) {
                    // Clamped to the list bounds, so a long drag stops at the first or last item.
                    selected = Math.max(0, Math.min(items.size() - 1, selected + steps));
                    invalidate();
                    if (listener != null) listener.onItemSelected(selected);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
