// Stand-in for the IR-remote cloud SDK's Logger (outside SDK, not served).
package com.calvirio.sdk.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
