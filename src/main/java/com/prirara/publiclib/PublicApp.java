/*
 * Process-wide holder filled by init(). getInstance() returns null until init runs, so init must
 * come before any reader.
 */
package com.prirara.publiclib;

import android.content.Context;

/**
 * Holder of the process's application context for the public library (Account, SharedUtils,
 * ReconnectionMqtt read it). The one Application of the process creates it at start-up.
 */
public class PublicApp {
    private static PublicApp instance;
    private final Context context;

    private PublicApp(Context context) {
        // Keeps the application context when one exists, so the holder does not keep an Activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        instance = new PublicApp(context);
    }

    public static PublicApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
