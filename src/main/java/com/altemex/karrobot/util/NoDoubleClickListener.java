/*
 * Subclasses put their click handling in onNoDoubleClick, which runs only when at least 1000 ms of
 * uptime have passed since the last accepted click.
 */
package com.altemex.karrobot.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click within a second.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one delay in the past lets the very first click through, even when uptimeMillis is
     * still below 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        // Uptime does not jump when the wall clock is changed, so the gap measured is always real
        // elapsed time.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
