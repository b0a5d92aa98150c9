/*
 * Spins a round image endlessly at a steady speed, pausing and resuming rather than restarting.
 * One animator is created on the first doAnima call and reused afterwards. Because of that, the
 * angle carries over between stopAnima and the next doAnima.
 */
package com.evvovan.www.loye.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/** A round image (a playing record) that turns while music plays. */
public class RotateCircleImageView extends RoundImageView {

    private ObjectAnimator mAnimator;

    public RotateCircleImageView(Context context) {
        super(context);
    }

    public RotateCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (or resumes) turning the view. */
    public void doAnima(RotateCircleImageView view) {
        if (mAnimator == null) {
            // The animator targets the view argument, which need not be this view.
            mAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
            // One full turn takes 20 seconds, at a constant rate, repeating forever.
            mAnimator.setDuration(20000);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();
        } else {
            mAnimator.resume();
        }
    }

    public void stopAnima() {
        if (mAnimator != null) {
            // Before the first doAnima there is no animator, so this does nothing.
            mAnimator.pause();
        }
    }
}
