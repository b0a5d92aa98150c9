/*
 * Holds one static application reference, which stays null until the app assigns it.
 */
package com.minonix.appcommon;

import android.app.Application;

/**
 * The application as the cloud SDK's tasks reach it; set by the app at start.
 */
public class BaseApplication {
    public static Application mApp;
}
