/*
 * Info and error wrappers over android.util.Log; String.valueOf turns a null message into "null"
 * before logging.
 */
package com.telderia.cms.log;

import android.util.Log;

/**
 * Log output of the CMS kit.
 */
public class CMSLog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
