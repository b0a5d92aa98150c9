/*
 * Thin wrappers over Android's Log that default the tag to the SDK's own tag and make every
 * message non-null before logging.
 */
package com.belritia.mqttserve.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "RalsatiaSDK";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", here and in every method
        // below.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }
}
