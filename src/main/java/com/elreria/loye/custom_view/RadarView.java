/*
 * Draws grey spokes from the centre, one per tag, and fills a polygon whose corners sit on the
 * spokes at each tag's value. setDataList swaps the list and asks for a redraw, and onDraw rereads
 * the list each time, so edits to the list only show after the next invalidate.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elreria.loye.info.HeartModelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart of the growth model's tags: one axis per tag, each value 0 to 100.
 */
public class RadarView extends View {
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint area = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<HeartModelInfo.TagsBaen> data = new ArrayList<>();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(Color.GRAY);
        area.setColor(Color.parseColor("#805FC8FF"));
    }

    public void setDataList(List<HeartModelInfo.TagsBaen> tags) {
        // A null list becomes an empty one, so onDraw can call size() without a null check.
        data = tags == null ? new ArrayList<HeartModelInfo.TagsBaen>() : tags;
        invalidate();
    }

    public List<HeartModelInfo.TagsBaen> getDataList() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        // Fewer than three tags make no polygon, so nothing, not even the spokes, is drawn.
        if (n < 3) {
            return;
        }
        // The radius is 80% of half the smaller side, leaving a margin around the chart.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            // Starting at -π/2 points the first axis straight up, then each step turns clockwise
            // by 2π/n; with 4 tags the axes point up, right, down and left.
            double a = 2 * Math.PI * i / n - Math.PI / 2;
            canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), line);
            // Values are clamped to 0..100 and scaled to the radius; with r = 200, a value of 150
            // lands on the rim at 200 and -5 at the centre.
            float v = Math.max(0, Math.min(100, data.get(i).getValue())) / 100f * r;
            float x = cx + (float) (v * Math.cos(a)), y = cy + (float) (v * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, area);
    }
}
