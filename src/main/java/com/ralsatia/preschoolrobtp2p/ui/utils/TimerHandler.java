/*
 * Reposts one Runnable on the main Looper. The first run comes after delay, and each later run
 * comes period after the previous task ends, so the gaps drift with task time.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay and then at a fixed period until stopped. */
public class TimerHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delay;
    private final long period;
    private final Runnable task;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // This check matters when task calls stop(): removeCallbacks finds nothing queued, the
            // repost below still happens, and this check ends the chain.
            if (!running) return;
            task.run();
            handler.postDelayed(this, period);
        }
    };

    public TimerHandler(long delay, long period, Runnable task) {
        this.delay = delay;
        this.period = period;
        this.task = task;
    }

    public void start() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
