/*
 * Counts down from the time given to setTime, showing the whole seconds left as its text and
 * reporting the elapsed time to a TimerListener on every tick and once at the end. setTime must
 * come before startCountDown, which cancels any running timer first. stopCountDown and detaching
 * from the window cancel the timer without calling onFinish.
 */
package com.altemex.karrobot.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts down the seconds left ("15s") and tells its listener each tick and the end.
 */
public class CountDownTimerView extends TextView {
    private long mTime;
    private CountDownTimer mTimer;
    private TimerListener mListener;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(long millis) {
        mTime = millis;
        setText(millis / 1000 + "s");
    }

    public void setOnTimerListener(TimerListener listener) {
        mListener = listener;
    }

    public void startCountDown() {
        stopCountDown();
        mTimer = new CountDownTimer(mTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 14001 ms left shows "15s" and not "14s".
                setText((millisUntilFinished + 999) / 1000 + "s");
                if (mListener != null) {
                    // Elapsed time is mTime minus what is left: with mTime 15000 and 14001 ms left
                    // it reports 999.
                    mListener.onTick(mTime - millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                setText("0s");
                // Cleared so that a later stopCountDown does not cancel a timer that has already
                // finished.
                mTimer = null;
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        }.start();
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    public interface TimerListener {
        void onTick(long elapsedTime);

        void onFinish();
    }
}
