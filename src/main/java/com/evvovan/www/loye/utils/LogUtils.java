/*
 * Writes error lines to the Android log under the tag "loye".
 */
package com.evvovan.www.loye.utils;

import android.util.Log;

/** Error log lines under one tag. */
public class LogUtils {

    private static final String TAG = "loye";

    public static void e(String msg) {
        // String.valueOf makes a null message print as "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
