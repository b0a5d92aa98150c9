/*
 * Spins a view about its centre with an endless linear RotateAnimation, one full turn per
 * duration, and can pause it at its current angle. A view animation does not report its angle, so
 * pause works it out from the wall-clock time since the last start. It then rebuilds the animation
 * from that angle, ready for start() to resume.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.util.Calendar;

public class CoverRotateAnimation {
    private RotateAnimation mRotateAnimation;
    private long mStartRotateTime = 0;
    private int mLastAnger = 0;
    private int duration = 30 * 1000;

    private boolean isRunning = false;

    private View mView;

    public CoverRotateAnimation(@NonNull View targetView) {
        this.mView = targetView;
    }
    public void start(int startAnger){
        isRunning = true;
        mLastAnger = startAnger;
        if (mRotateAnimation!=null){
            mRotateAnimation.cancel();
            mView.clearAnimation();
            mRotateAnimation = null;
        }
        initRotateAnimation(startAnger);
        mView.startAnimation(mRotateAnimation);
        mStartRotateTime = Calendar.getInstance().getTimeInMillis();
    }
    public void start() {
        if (!isRunning) {
            isRunning = true;
            if (mRotateAnimation == null) {
                initRotateAnimation(0);
            }
            mView.startAnimation(mRotateAnimation);
            mStartRotateTime = Calendar.getInstance().getTimeInMillis();
        }
    }


    public void pause() {
        if (isRunning) {
            isRunning = false;
            if (mStartRotateTime != 0) {
                // With the default 30000 ms, a pause 45000 ms after starting gives 45000 % 30000 =
                // 15000 ms, i.e. 180 degrees. From a start angle of 270 the new angle is 450 % 360
                // = 90.
                int changeTime = (int) (Calendar.getInstance().getTimeInMillis() - mStartRotateTime);
                float lapDegrees = changeTime % duration * 1.0f * 360 / (duration * 1.0f);
                mLastAnger = (int) lapDegrees + mLastAnger;
                mLastAnger = mLastAnger % 360;
                initRotateAnimation(mLastAnger);
                // Leaves the rebuilt animation, which begins at mLastAnger, attached to the view.
                // A later start() then reuses it and continues the turn from the paused angle.
                mView.startAnimation(mRotateAnimation);
                mRotateAnimation.cancel();
            }
        }
    }


    public void stop() {
        isRunning = false;
        mLastAnger = 0;
        if (mRotateAnimation != null) {
            mRotateAnimation.cancel();
            mRotateAnimation = null;
            mView.clearAnimation();
        }
    }

    public boolean isRotating() {
        return isRunning;
    }

    private void initRotateAnimation(int startAnger) {
        // Sweeps from startAnger to startAnger + 360, one full turn, pivoting at half the view's
        // own width and height.
        mRotateAnimation = new RotateAnimation(startAnger, 360 + startAnger,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,RotateAnimation.RELATIVE_TO_SELF , 0.5f);

        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);

        mRotateAnimation.setInterpolator(new LinearInterpolator());

        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setFillEnabled(true);

        mRotateAnimation.setDuration(duration);
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Only animations built afterwards use the new value, but pause's angle maths applies it at
     * once, even to an animation built with the old one.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
