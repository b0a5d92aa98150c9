/*
 * Debug and error logging under a fixed tag or the caller's class name; String.valueOf turns a
 * null message into the text "null" rather than passing null to Log.
 */
package com.prirara.publiclib.pub_utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "publiclib";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void json(Object json) {
        // Strings are logged as given; any other object is first serialized by Gson.
        Log.d(TAG, json instanceof String ? (String) json : com.prirara.publiclib.pub_utils.GsonUtils.toJson(json));
    }

    public static void printLogE(Object who, String msg) {
        Log.e(who == null ? TAG : who.getClass().getSimpleName(), String.valueOf(msg));
    }
}
