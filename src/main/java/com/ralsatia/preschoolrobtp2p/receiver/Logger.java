/*
 * Sends debug lines to the Android log, writing a null message as the text "null".
 */
package com.ralsatia.preschoolrobtp2p.receiver;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
