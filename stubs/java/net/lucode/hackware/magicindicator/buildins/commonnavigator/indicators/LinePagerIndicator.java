// Stand-in for MagicIndicator (LinePagerIndicator): a line under the current title that slides
// with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titles = new ArrayList<>();
    private int position;
    private float offset;
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFF000000);
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        titles = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position >= titles.size()) {
            return;
        }
        Rect from = titles.get(position);
        Rect to = titles.get(Math.min(position + 1, titles.size() - 1));
        float left = from.left + (to.left - from.left) * offset;
        float right = from.right + (to.right - from.right) * offset;
        if (!colors.isEmpty()) {
            // Takes only the current page's colour; LinePagerIndicator blends it towards the next
            // page's colour as the scroll offset grows.
            paint.setColor(colors.get(position % colors.size()));
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
