/*
 * Builds a row of five star ImageViews, each 32 dp square. A tap on star n calls setRating(n) and
 * then passes the new rating to the listener. setRating called from code changes the images
 * without telling anyone.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvovan.www.loye.R;

/**
 * Five stars; tapping star n sets the rating to n and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener mListener;
    private float mRating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            // Copied into a final local so each click listener keeps its own star count from 1 to
            // 5 rather than the loop variable.
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(stars);
                    if (mListener != null) {
                        mListener.onRatingChange(mRating);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        // Starts with every star showing the select2 image.
        setRating(0);
    }

    public void setRating(float rating) {
        mRating = rating;
        // Stars whose index is below the rating show select1: a rating of 2.5 selects indexes 0, 1
        // and 2, so a fraction rounds up to a whole star.
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? R.drawable.device_icon_select1 : R.drawable.device_icon_select2);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
