/*
 * Thin wrapper over the system Wi-Fi service, which it takes from the application context.
 */
package com.minonix.appcommon.task;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Switches the phone's Wi-Fi and scans for networks.
 */
public class WifiController {
    private final WifiManager wifiManager;

    public WifiController(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns one of the WifiManager WIFI_STATE_ constants, such as enabled, disabled or a change
     * in progress.
     */
    public int checkNetCardState() {
        return wifiManager.getWifiState();
    }

    public void openNetCard() {
        wifiManager.setWifiEnabled(true);
    }

    public void closeNetCard() {
        wifiManager.setWifiEnabled(false);
    }

    /** The phone is not used as an access point here, so there is nothing to close. */
    public void closeWifiAp() {
    }

    /**
     * Only requests a scan. Results arrive later, so getWifiList may still return the previous
     * scan's list.
     */
    public void startScan() {
        wifiManager.startScan();
    }

    public List<ScanResult> getWifiList() {
        return wifiManager.getScanResults();
    }
}
