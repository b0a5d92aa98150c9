// Stand-in for the audio/intercom SDK's Log (outside SDK, not served).
package com.mw.audio.api.impl;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
