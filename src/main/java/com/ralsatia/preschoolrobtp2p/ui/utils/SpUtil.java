/*
 * Reads and writes strings in one private preferences file through the application context, so
 * MainApplication must already hold its context.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.content.Context;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;

/** Robot app settings kept in the "preschool" preferences (IM sign-in token and user id, ...). */
public class SpUtil {
    private static final String FILE = "preschool";

    public static String readString(String key) {
        // A missing key reads as an empty string here, not null.
        return readString(key, "");
    }

    public static String readString(String key, String def) {
        return MainApplication.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void writeString(String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously, reporting no failure.
        MainApplication.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
