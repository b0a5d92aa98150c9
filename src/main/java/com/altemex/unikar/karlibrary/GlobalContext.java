/*
 * Holds the application context in a static field once init has run; getContext returns null until
 * then.
 */
package com.altemex.unikar.karlibrary;

import android.content.Context;

/**
 * The application context for code that has none at hand; set once at start-up.
 */
public class GlobalContext {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public Context getContext() {
        return sContext;
    }
}
