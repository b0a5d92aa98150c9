/*
 * Scans for Wi-Fi access points in the background and returns the found list. doInBackground
 * registers a scan-results receiver, turns off the hotspot, turns on the Wi-Fi card and starts a
 * scan. It then blocks on LOCK until the receiver sets mScanDone and notifies, or until a minute
 * passes. Next it copies the scan list into object without duplicates and turns the card back off
 * if it was off before. It returns true only when at least one result was found.
 */
package com.minonix.appcommon.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.minonix.appcommon.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class SearchMasterForConfigWifiTask extends CommonTask{

    /**
     * Monitor shared by doInBackground and WifiReceiver.
     */
    private final String LOCK = "LOCK";

    /**
     * The flag is read under LOCK before waiting. A broadcast that arrives before the wait
     * therefore does not cost the full timeout.
     */
    private volatile boolean mScanDone = false;

    private Context mContext = null;
    private static WifiController mWifiCtrl = null;
    
    private WifiReceiver receiverWifi;

    public SearchMasterForConfigWifiTask(OnTaskExecuteListener callback) {
        super(callback);
    }
    
    public SearchMasterForConfigWifiTask(Context context, OnTaskExecuteListener callback) {
        super(callback);
        mContext = context;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        List<ScanResult> retList = null;
        try {
            retList = new ArrayList<ScanResult>();
            try {
                // Reset before registering, so a true value left by an earlier run is not taken as
                // this scan's completion.
                mScanDone = false;
                // Registered before startScan so the results broadcast cannot be missed.
                registerReceiver();
                mWifiCtrl = new WifiController(mContext);
                mWifiCtrl.closeWifiAp();
                // The card's prior state is saved so it can be restored after the scan.
                int oldStat = mWifiCtrl.checkNetCardState();
                mWifiCtrl.openNetCard();
                mWifiCtrl.startScan();
                synchronized (LOCK) {
                    // Unless the results already arrived, waits until the receiver notifies or
                    // 60000 ms (one minute) pass; either way the current results are read.
                    if (!mScanDone) {
                        LOCK.wait(60000);
                    }
                }
                List<ScanResult> wifiList = mWifiCtrl.getWifiList();
                if (wifiList != null && !wifiList.isEmpty()) {
                    for (int i = 0; i < wifiList.size(); i++) {
                        ScanResult rslt = wifiList.get(i);
                        // Skips entries already in retList.
                        if (!retList.contains(rslt)) {
                            retList.add(rslt);
                        }
                    }
                }
                // Example: if the card was disabled before the task, it is switched off again. If
                // it was enabled, it stays on.
                if (oldStat == WifiManager.WIFI_STATE_DISABLED
                        || oldStat == WifiManager.WIFI_STATE_DISABLING) {
                    mWifiCtrl.closeNetCard();
                }

            } catch (Exception e) {
                // Errors inside the scan are only printed. They leave retList empty or partial,
                // and excption is not set.
                e.printStackTrace();
            }
            // Result is published through object, and true is returned only for a non-empty list.
            if (retList != null && !retList.isEmpty()) {
                object = retList;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions reaching this outer catch are stored in excption.
            excption = e;
        }
        return false;
    }

    
    /**
     * Exceptions from unregistering are ignored, and the field is always cleared afterwards.
     */
    private void unregisterReceiver() {
        try {
            if(receiverWifi != null) {
                BaseApplication.mApp.unregisterReceiver(receiverWifi);
            }
        } catch (Exception e) {
        }
        receiverWifi = null;
    }
    
    private void registerReceiver() {
        try {
            // Any previous receiver is removed first, so at most one is registered at a time.
            unregisterReceiver();
            if(receiverWifi == null) {
                receiverWifi = new WifiReceiver();
            }
            
            IntentFilter intentFilterWifi = new IntentFilter(
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            BaseApplication.mApp.registerReceiver(receiverWifi,
                    intentFilterWifi);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context mContext, Intent intent) {
            try {
                if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    synchronized (LOCK) {
                        mScanDone = true;
                        // The flag is set before notify, so a waiter that has not yet reached wait
                        // sees it and skips waiting.
                        LOCK.notify();
                    }
                    // The receiver removes itself after the first results broadcast, so later
                    // scans do not reach it.
                    unregisterReceiver();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
