// Stand-in for the UCS RTC/TCP SDK (CustomLog): writes to the Android log.
package com.ucsrtctcp.tools;

import android.util.Log;

public class CustomLog {
    private static final String TAG = "CustomLog";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
