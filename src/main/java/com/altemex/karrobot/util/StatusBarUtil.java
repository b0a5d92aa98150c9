/*
 * Sets the status bar to a colour resource; below Lollipop (API 21), where
 * Window.setStatusBarColor does not exist, the call does nothing.
 */
package com.altemex.karrobot.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Colours the status bar.
 */
public class StatusBarUtil {
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
