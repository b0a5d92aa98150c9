/*
 * Reads the active network type, ranks a Wi-Fi capabilities string into a numeric security level,
 * and registers or unregisters a receiver for Android connectivity-change broadcasts. Every method
 * is a static, stateless helper.
 */
package com.dorvirix.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * 取得目前网络类型，无可用网络时返回 -1
     */
    public static int getNetworkStatus(Context context) {
        // Stays -1 when the context, the ConnectivityManager or the active network is missing, so
        // callers can treat -1 as "offline".
        int netType = -1;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    netType = networkInfo.getType();
                }
            }
        }
        return netType;
    }

    public static int getAuth(String capabilities) {
        // Order matters because later tokens are substrings of earlier ones.
        // "[WPA2-PSK-CCMP][ESS]" also contains "WPA", so WPA2 must be tested first, and it yields
        // 3.
        if (capabilities.contains("Enterprise") || capabilities.contains("EAP")) {
            return 4;
        }

        if (capabilities.contains("WPA2")) {
            return 3;
        }

        if (capabilities.contains("WPA")) {
            return 2;
        }

        if (capabilities.contains("WEP")) {
            return 1;
        }

        if (capabilities.equals("")) {
            return 0;
        }
        return 0;
    }

    public static void registerNetworkStatusReceiver(Context context, NetworkStatusReceiver mReceiver) {

        // The receiver only fires for connectivity-change actions.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mReceiver, mFilter);
    }

    public static void unRegisterNetworkStatusReceiver(Context context, NetworkStatusReceiver mReceiver) {
        // The receiver must be the same instance passed to register; Android throws
        // IllegalArgumentException for one that is not registered.
        context.unregisterReceiver(mReceiver);
    }



}
