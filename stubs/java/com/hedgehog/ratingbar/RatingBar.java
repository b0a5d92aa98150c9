// Stand-in for the hedgehog RatingBar library (com.hedgehog.ratingbar.RatingBar): a row of stars drawn
// in code that shows a rating (whole and part stars) and, once a listener is set, lets the user tap a
// star to rate and reports the new rating.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private int starCount = 5;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // The star attributes in attrs are ignored here, so the bar always starts with five drawn
        // stars; the hedgehog library reads the count, size, images and clickable flag from them.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buildStars();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        buildStars();
    }

    public void setStar(float rating) {
        star = Math.max(0, Math.min(rating, starCount));
        for (int i = 0; i < getChildCount(); i++) {
            StarDrawable d = (StarDrawable) ((ImageView) getChildAt(i)).getDrawable();
            d.setFill(Math.max(0f, Math.min(1f, star - i)));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void buildStars() {
        removeAllViews();
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < starCount; i++) {
            final int value = i + 1;
            ImageView starView = new ImageView(getContext());
            starView.setImageDrawable(new StarDrawable());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            starView.setLayoutParams(lp);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRatingChangeListener != null) {
                        setStar(value);
                        onRatingChangeListener.onRatingChange(value);
                    }
                }
            });
            addView(starView);
        }
        setStar(star);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static class StarDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float fill;

        void setFill(float fill) {
            this.fill = fill;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float outer = Math.min(b.width(), b.height()) / 2f;
            float inner = outer * 0.4f;
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(path, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(b.left, b.top, b.left + b.width() * fill, b.bottom);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
