// Stand-in for the UCS RTC/TCP SDK (UCSManager): the IM/RTC server cannot be reached from here, so
// connect() answers a TCP connect failure on the main thread and the SDK is never connected.
package com.ucsrtctcp;

import android.os.Handler;
import android.os.Looper;

import com.ucsrtctcp.data.UcsReason;
import com.ucsrtctcp.listener.ILoginListener;

public class UCSManager {
    public static final int TCP_CONNECT_FAIL = 300109;

    public static void connect(String token, final ILoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLogin(new UcsReason(TCP_CONNECT_FAIL, "IM/RTC server not reachable"));
            }
        });
    }

    public static boolean isConnect() {
        return false;
    }
}
