/*
 * Turns a text view into a resend button: a tap runs its click listener and then starts a
 * one-minute countdown in one-second ticks that shows the seconds left. Taps are ignored while the
 * timer exists. reset cancels the countdown and restores the text shown before the tap.
 */
package com.elreria.loye.custom_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "get code" button: a tap starts a 60-second count down during which it can't be tapped
 * again; reset stops it early.
 */
public class CountDownTextView extends TextView {
    private static final long TOTAL = 60000L;
    private CountDownTimer timer;
    private CharSequence idleText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (timer != null) {
            // Returning before super.performClick means the click listener is not called during
            // the countdown.
            return false;
        }
        boolean handled = super.performClick();
        start();
        return handled;
    }

    private void start() {
        idleText = getText();
        timer = new CountDownTimer(TOTAL, 1000L) {
            @Override
            public void onTick(long left) {
                // Whole seconds left, rounded down: 59,990 ms left shows as 59s.
                setText(left / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
                // Replaces the text that reset has just restored with a fixed label.
                setText("重新获取");
            }
        }.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(idleText);
        }
    }
}
