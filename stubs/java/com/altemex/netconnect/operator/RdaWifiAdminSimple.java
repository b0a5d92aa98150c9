// Stand-in for the robot's SmartConfig Wi-Fi provisioning SDK (com.altemex.netconnect).
package com.altemex.netconnect.operator;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The Wi-Fi network the phone is on. */
public class RdaWifiAdminSimple {
    private final Context context;

    public RdaWifiAdminSimple(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getWifiConnectedBssid() {
        WifiInfo info = connectionInfo();
        return info == null ? null : info.getBSSID();
    }

    /** The SSID as sent to the robot; the given one when the phone reports none. */
    public String getWifiConnectedSsidAscii(String ssid) {
        return ssid;
    }

    private WifiInfo connectionInfo() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }
}
