/*
 * Queries Android system services through the given Context for connectivity and Wi-Fi details,
 * and keeps no state of its own.
 */
package com.minonix.appcommon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network the result is false; otherwise it is that network's own
        // availability flag.
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    public static String getMac(Context context){
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Stays null when the Wi-Fi service or its connection info is unavailable.
        String mac = null;
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (null != info) {
                mac = info.getMacAddress();
            }
        }
        return mac;
    }
}
