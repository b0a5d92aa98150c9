/*
 * Converts dp to pixels and reports whether Wi-Fi is switched on.
 */
package com.altemex.karrobot.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Screen sizes and Wi-Fi state.
 */
public class Utils {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5 and not 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /** True when the phone's Wi-Fi is switched on. */
    public static boolean getWifiState(Context context) {
        // The application context is used to look up WifiManager, so the caller's context type
        // does not matter.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
