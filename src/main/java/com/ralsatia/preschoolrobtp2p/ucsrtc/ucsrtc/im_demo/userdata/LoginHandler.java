/*
 * Runs on the main looper, so messages sent from any thread are handled on the UI thread. The
 * timer is a delayed message with the timeout code, and only a finished login (10) removes it.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.userdata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Main-thread handler of the IM login steps: 8 started, 10 finished, -1 failed, 6 unregistered,
 * 2 timed out. startLoginTimer() makes a login that has not finished within 30 s report 2 (a failed
 * one too: the screen's waiting dialog closes on 2).
 */
public class LoginHandler extends Handler {
    public static final int LOGIN_STATUS_TIMEOUT = 2;
    public static final int LOGIN_REST_FINISH = 10;
    public static final int LOGIN_STATUS_FAIL = -1;
    /**
     * 30 000 ms, the wait before a pending login reports a timeout.
     */
    private static final long TIMEOUT_MS = 30000;
    protected final Context context;
    /**
     * One toast is kept and reused, so closeProgressDialog() cancels the same toast that was
     * shown.
     */
    private Toast toast;

    public LoginHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    /** Tells the user that the IM sign-in is under way. */
    public void showProgressDialog() {
        if (toast == null) toast = Toast.makeText(context, "...", Toast.LENGTH_LONG);
        toast.show();
    }

    public void closeProgressDialog() {
        if (toast != null) toast.cancel();
    }

    public void startLoginTimer() {
        // Removing any pending timeout first restarts the count. Calling this twice leaves a
        // single timeout, due 30 s after the second call.
        removeMessages(LOGIN_STATUS_TIMEOUT);
        sendEmptyMessageDelayed(LOGIN_STATUS_TIMEOUT, TIMEOUT_MS);
    }

    public void stopLoginTimer() {
        removeMessages(LOGIN_STATUS_TIMEOUT);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only 10 stops the timer; any other code, -1 included, leaves the timeout pending.
        if (msg.what == LOGIN_REST_FINISH) stopLoginTimer();
    }
}
