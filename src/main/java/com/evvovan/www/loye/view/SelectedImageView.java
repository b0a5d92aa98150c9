/*
 * Dims an image view to 60% opacity while a finger is down on it and restores full opacity on
 * release or cancel. Click handling is left to the superclass.
 */
package com.evvovan.www.loye.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** An ImageView that dims while pressed. */
public class SelectedImageView extends AppCompatImageView {

    public SelectedImageView(Context context) {
        super(context);
    }

    public SelectedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setAlpha(0.6f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setAlpha(1f);
        }
        // The result comes from super, so clicks behave as they do in a plain image view.
        return super.onTouchEvent(event);
    }
}
