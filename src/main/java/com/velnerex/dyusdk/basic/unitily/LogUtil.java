/*
 * Wraps android.util.Log at info, debug and error level; BaseHttpRequest logs its failures with
 * LOG as the tag.
 */
package com.velnerex.dyusdk.basic.unitily;

import android.util.Log;

/**
 * Log output of the device SDK under one tag.
 */
public class LogUtil {
    public static final String LOG = "ElreriaSdk";

    public static void i(String tag, String msg) {
        // A null message becomes the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
