/*
 * Wraps the system WifiManager to classify security, build and add network configurations, look
 * them up, and connect. One shared instance, created from the application context, holds the
 * manager, while the static helpers work without it. dealWithConnect and toConnectedWifi each
 * start a thread and post a WIFI_CONNECTED message, whose arg1 gives the outcome, to the given
 * Handler. dealWithConnect goes through connectWifiTest, which disconnects, replaces any saved
 * configuration for the SSID, adds and enables the new one, then polls the connection state.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

public class WifiUtils {
    private WifiManager mWifiManager;

    /**
     * Created lazily by getIntance; once it exists, the Context passed on later calls is ignored.
     */
    private static WifiUtils instance;

    public static final int WIFI_CONNECTED = 520;
    public static final int WIFI_SCAN = 521;

    /**
     * Indexed by the SECURITY_* constants below, so getSecurity's result can be used directly as
     * an index into this array.
     */
    public static final String[] SECURITY_LIST = {"无", "WEB", "WPA/WPA2 PSK", "802.1 x EAP"};
    private static final int SECURITY_NONE = 0;
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    public static WifiUtils getIntance(Context mContext) {
        if (instance == null) {
            synchronized (WifiUtils.class) {
                if (instance == null) {
                    instance = new WifiUtils(mContext);
                }
            }
        }
        return instance;
    }

    private WifiUtils(Context mContext) {
        mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 鉴别加密算法类型
     *
     * @param config
     * @return
     */
    public static int getSecurity(WifiConfiguration config) {
        // Starts at WEP and keeps it as the fallback: WPA_PSK wins first, then WPA_EAP or
        // IEEE8021X, and only a config with none of those and no first WEP key counts as open.
        int result = SECURITY_WEP;
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            result = SECURITY_PSK;
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            result = SECURITY_EAP;
        } else if (config.wepKeys[0] == null) {
            result = SECURITY_NONE;
        }
        return result;
    }

    /**
     * 鉴别加密算法类型,-1表示无加密，1表示WPA，2表示WEP，0表示其他
     *
     * @param capabilities capabilities 表示加密算法类型
     * @return
     */
    public int judgeEncrypt(String capabilities) {
        int result = 0;
        // Open networks are recognised only by these exact strings; "[WPA2-PSK-CCMP][ESS]" falls
        // through to the WPA check and gives 1, and anything without WPA or WEP gives 0.
        if (capabilities.equals("[ESS]") || capabilities.equals("[WPS][ESS]")) {
            result = -1;
        } else if (capabilities.contains("WPA")) {
            result = 1;
        } else if (capabilities.contains("WEP")) {
            result = 2;
        }
        return result;
    }

    /**
     * 获取已配置的网络
     *
     * @return
     */
    public List<WifiConfiguration> getConfiguration() {
        return mWifiManager.getConfiguredNetworks();
    }

    /**
     * 判断wifi是否已存在配置
     *
     * @param SSID
     * @return
     */
    private WifiConfiguration IsExsits(String SSID) {
        List<WifiConfiguration> existingConfigs = mWifiManager.getConfiguredNetworks();
        if (existingConfigs == null || existingConfigs.isEmpty()) {
            return null;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            // Saved configurations store the SSID in double quotes, so the plain name is wrapped
            // before comparing.
            if (existingConfig.SSID.equals("\"" + SSID + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }

    /**
     * 设置wifi信息
     *
     * @param wifiList
     * @param ssid
     * @param pwd
     * @return
     */
    public int addWifiConfig(List<ScanResult> wifiList, String ssid, String pwd) {
        int wifiId = -1;
        // The list can hold several access points with the same SSID; each match is added until
        // one add succeeds, and -1 is returned if none matched or every add failed.
        for (int i = 0; i < wifiList.size(); i++) {
            ScanResult wifi = wifiList.get(i);
            if (wifi.SSID.equals(ssid)) {
                WifiConfiguration wifiCong = new WifiConfiguration();
                // WifiConfiguration expects the SSID and a WPA key in double quotes; an empty or
                // null pwd instead marks the network as open.
                wifiCong.SSID = "\"" + wifi.SSID + "\"";
                if (TextUtils.isEmpty(pwd)) {
                    wifiCong.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                } else {
                    wifiCong.preSharedKey = "\"" + pwd + "\"";
                }
                wifiCong.hiddenSSID = false;
                wifiCong.status = WifiConfiguration.Status.ENABLED;
                wifiId = mWifiManager.addNetwork(wifiCong);
                if (wifiId != -1) {
                    break;
                }
            }
        }
        return wifiId;
    }

    /**
     * 设置wifi信息
     *
     * @param wifi
     * @param ssid
     * @param pwd
     */
    public int addWifiConfig(ScanResult wifi, String ssid, String pwd) {
        int wifiId = -1;
        // Returns -1 without touching the manager when the scan result's SSID differs from ssid.
        if (wifi.SSID.equals(ssid)) {
            WifiConfiguration wifiCong = new WifiConfiguration();
            wifiCong.SSID = "\"" + wifi.SSID + "\"";
            if (TextUtils.isEmpty(pwd)) {
                wifiCong.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                wifiCong.preSharedKey = "\"" + pwd + "\"";
            }
            wifiCong.hiddenSSID = false;
            wifiCong.status = WifiConfiguration.Status.ENABLED;
            wifiId = mWifiManager.addNetwork(wifiCong);
        }
        return wifiId;

    }

    /**
     * 创建wifi
     *
     * @param SSID
     * @param pwd
     * @return
     */
    private WifiConfiguration CreateWifiInfo(String SSID, String pwd) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + SSID + "\"";
        // Removes any saved network of the same name before the new config is added anywhere, so
        // the old entry is gone even if adding the new one later fails.
        WifiConfiguration tempConfig = IsExsits(SSID);
        if (tempConfig != null) {
            mWifiManager.removeNetwork(tempConfig.networkId);
        }
        if (TextUtils.isEmpty(pwd)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + pwd + "\"";
        }
        config.hiddenSSID = false;
        config.status = WifiConfiguration.Status.ENABLED;
        return config;
    }

    /**
     * 获取周围网络
     *
     * @return
     */
    public static List<ScanResult> getScanWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        return scanResults;
    }

    public WifiConfiguration getWifiConfiguration(String SSID, List<WifiConfiguration> configurations) {
        // Compares the stored SSID as is, quotes included, so SSID must be passed in quoted form
        // to match; entries with a null SSID are skipped.
        for (int i = 0; i < configurations.size(); i++) {
            String ssid = configurations.get(i).SSID;
            if (ssid != null && ssid.equals(SSID)) {
                return configurations.get(i);
            }
        }
        return null;
    }

    public static WifiConfiguration getWifiConfiguration(List<WifiConfiguration> wifiConfigList, WifiInfo wifiInfo) {
        for (WifiConfiguration config : wifiConfigList) {
            String configSSid = config.SSID.replace("\"", "");
            // Quotes are stripped on both sides and the network id must also match, so two saved
            // entries with the same name resolve to the one actually connected.
            if (wifiInfo.getSSID().replace("\"", "").equals(configSSid) && wifiInfo.getNetworkId() == config.networkId) {
                return config;
            }
        }
        return null;
    }

    /**
     * 把整型的IP地址转为字符串的IP
     *
     * @param ip
     * @return
     */
    public static String intToIp(int ip) {
        // The lowest byte is the first octet: 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF
        // after each shift keeps the sign bit of a negative int out of the octets.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * 将指定配置从Wifi设置中删除
     */
    public void removeWifi(int netId) {
        mWifiManager.removeNetwork(netId);
        mWifiManager.saveConfiguration();
    }

    /**
     * 连接wifi
     *
     * @return
     */
    private boolean connectWifiTest(String SSID, String pwd) {
        boolean flag = false;
        boolean isSuccess = false;
        // The current connection is dropped before the old config for SSID is replaced; if adding
        // or enabling fails, the method returns false without polling.
        mWifiManager.disconnect();
        WifiConfiguration config = CreateWifiInfo(SSID, pwd);
        if (addNetwork(config)) {
            // Blocks the calling thread, so it runs only on a background thread. After a 2 second
            // wait the body checks for a matching SSID and a non-zero IP; success sets isSuccess,
            // a connection still in progress polls again, and anything else sets flag.
            while (!flag && !isSuccess) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                String currSSID = mWifiManager.getConnectionInfo().getSSID();
                if (currSSID != null) {
                    // getSSID reports the name in double quotes, so they are stripped before
                    // comparing with the plain SSID.
                    currSSID = currSSID.replace("\"", "");
                }
                int currIp = mWifiManager.getConnectionInfo().getIpAddress();
                if (currSSID != null && currSSID.equals(SSID) && currIp != 0) {
                    isSuccess = true;
                    continue;
                }
                if ((currSSID != null && currSSID.equals(SSID))
                        || SupplicantState.isHandshakeState(mWifiManager.getConnectionInfo().getSupplicantState())) {
                    continue;
                }
                flag = true;
            }
        }
        return isSuccess;
    }

    /**
     * 添加配置
     *
     * @param wcg
     * @return true表示成功
     */
    private boolean addNetwork(WifiConfiguration wcg) {
        int wcgID = mWifiManager.addNetwork(wcg);
        // Passing true asks the system to connect to this network; the configuration is then saved
        // whatever the result.
        boolean flag = mWifiManager.enableNetwork(wcgID, true);
        mWifiManager.saveConfiguration();
        return flag;
    }

    /**
     * 连接指定wifi
     *
     * @param wifiId
     * @param mHandler
     * @return
     */
    public boolean toConnectedWifi(final int wifiId, final Handler mHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Prepares a Looper for this worker thread; the message itself is handled on
                // mHandler's own thread.
                Looper.prepare();
                Message message = Message.obtain();
                message.what = WifiUtils.WIFI_CONNECTED;
                if (mWifiManager.enableNetwork(wifiId, true)) {
                    // arg1 is 2 when enableNetwork succeeds and 1 when it fails, unlike
                    // dealWithConnect, which uses 0 for success, so one handler serving both must
                    // tell them apart.
                    message.arg1 = 2;
                } else {
                    message.arg1 = 1;
                }
                mHandler.sendMessage(message);
            }
        }).start();

        // Always false, returned before the worker finishes; the real outcome arrives only through
        // mHandler.
        return false;
    }

    public void dealWithConnect(final String ssid, final String pwd, final Handler mHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Message message = Message.obtain();
                message.what = WifiUtils.WIFI_CONNECTED;
                // connectWifiTest blocks while polling, which is why it runs on this new thread
                // instead of the caller's.
                if (connectWifiTest(ssid, pwd)) {
                    //连接成功
                    message.arg1 = 0;
                } else {
                    message.arg1 = 1;
                }
                mHandler.sendMessage(message);
            }
        }).start();
    }
}
