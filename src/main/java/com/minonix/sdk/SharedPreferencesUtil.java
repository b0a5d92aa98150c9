/*
 * Static key-value store over one private preference file. init must run first: until then, reads
 * return their default and writes are silently dropped. The typed getters and setters are
 * fixed-key shortcuts over getStringValue and setStringValue.
 */
package com.minonix.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the cloud SDK keeps between runs: app id, account id and token, the chosen device
 * (master id), the device type and free string values. Reads give "" until init has run.
 */
public class SharedPreferencesUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context, so the static reference does not hold on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("minonix_sdk", Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key, String def) {
        return sp == null ? def : sp.getString(key, def);
    }

    public static void setStringValue(String key, String value) {
        if (sp != null) {
            // commit writes to disk synchronously and blocks the caller, so the value is stored
            // before the next line runs.
            sp.edit().putString(key, value).commit();
        }
    }

    public static String getAppId() { return getStringValue("appId", ""); }
    public static void setAppId(String appId) { setStringValue("appId", appId); }
    public static String getAccountId() { return getStringValue("accountId", ""); }
    public static void setAccountId(String id) { setStringValue("accountId", id); }
    public static String getAccountToken() { return getStringValue("accountToken", ""); }
    public static void setAccountToken(String token) { setStringValue("accountToken", token); }
    public static String getMasterId() { return getStringValue("masterId", ""); }
    public static void setMasterId(String id) { setStringValue("masterId", id); }
    public static String getDeviceType() { return getStringValue("deviceType", ""); }
    public static void setDeviceType(String type) { setStringValue("deviceType", type); }
}
