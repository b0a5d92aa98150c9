package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.userdata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of the IM login steps: 8 started, 10 finished, -1 failed, 6 unregistered,
 * 2 timed out. startLoginTimer() makes a login that has not finished within 30 s report 2.
 */
public class LoginHandler extends Handler {
    public static final int LOGIN_STATUS_TIMEOUT = 2;
    public static final int LOGIN_REST_FINISH = 10;
    public static final int LOGIN_STATUS_FAIL = -1;
    private static final long TIMEOUT_MS = 30000;
    protected final Context context;

    public LoginHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    public void startLoginTimer() {
        removeMessages(LOGIN_STATUS_TIMEOUT);
        sendEmptyMessageDelayed(LOGIN_STATUS_TIMEOUT, TIMEOUT_MS);
    }

    public void stopLoginTimer() {
        removeMessages(LOGIN_STATUS_TIMEOUT);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == LOGIN_REST_FINISH || msg.what == LOGIN_STATUS_FAIL) stopLoginTimer();
    }
}
