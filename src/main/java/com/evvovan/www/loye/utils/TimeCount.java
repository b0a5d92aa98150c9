/*
 * Wraps a CountDownTimer. start first calls the listener's TimeCount and then starts the timer;
 * each tick and the end are forwarded to the listener.
 */
package com.evvovan.www.loye.utils;

import android.os.CountDownTimer;

/** The verification-code button's countdown; tells the listener on start, each tick and the end. */
public class TimeCount {

    public interface OnTimeCountListener {
        void TimeCount();

        void onFinish();

        void onTick(long millisUntilFinished);
    }

    private final OnTimeCountListener mListener;
    private final CountDownTimer mTimer;

    public TimeCount(long millisInFuture, long countDownInterval, final OnTimeCountListener listener) {
        mListener = listener;
        // CountDownTimer posts its callbacks to the Looper of the thread that creates it, normally
        // the main thread.
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
    }

    public void start() {
        // TimeCount runs before the first tick, so the listener can disable the button first.
        mListener.TimeCount();
        mTimer.start();
    }

    public void cancel() {
        // cancel stops the ticks without calling onFinish, so the listener has to restore the
        // button itself.
        mTimer.cancel();
    }
}
