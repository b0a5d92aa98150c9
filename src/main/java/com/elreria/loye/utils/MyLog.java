/*
 * Sends the app's log lines to Android's Log under one fixed tag.
 */
package com.elreria.loye.utils;

import android.util.Log;

/**
 * Log output of the app under one tag.
 */
public class MyLog {
    private static final String TAG = "ElreriaLoye";

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
