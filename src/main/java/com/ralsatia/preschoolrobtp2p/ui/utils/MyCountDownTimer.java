/*
 * Drives a button from CountDownTimer callbacks: each tick disables it and shows the whole seconds
 * left, and the finish re-enables it with the resend text.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.ralsatia.preschoolrobtp2p.R;

/** Verification-code button countdown: disabled and showing the seconds left, then "resend". */
public class MyCountDownTimer extends CountDownTimer {
    private final Button button;
    private final Context context;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, Button button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division floors the seconds, so 59,500 ms left shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        cancel();
        // The button is re-enabled only here, so cancelling the timer from outside leaves it
        // disabled.
        button.setEnabled(true);
        button.setText(context.getString(R.string.resent));
    }
}
