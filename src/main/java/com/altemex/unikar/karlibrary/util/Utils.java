/*
 * Supplies the fixed app identifiers and per-device values that make up the caller block of signed
 * requests. constructionTcl reads the access token and the stored time difference from
 * SharedPreferencesHelper.
 */
package com.altemex.unikar.karlibrary.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.altemex.unikar.karlibrary.model.TCL;

/**
 * Identity of this app and device towards the robot cloud.
 */
public class Utils {
    private static final int SUB_SYSTEM_ID = 7;
    private static final String APP_KEY = "karrobot_android";
    private static final String APP_SECRET = "karrobot_android_secret";

    /** The caller block of a TTS request: app, user token, server-aligned time and device. */
    public static TCL constructionTcl(Context context) {
        TCL tcl = new TCL();
        tcl.setSubSysId(SUB_SYSTEM_ID);
        tcl.setAppKey(APP_KEY);
        tcl.setToken(SharedPreferencesHelper.getAccessToken(context));
        // Seconds since the epoch minus the stored difference; e.g. a clock at 1000500 ms with a
        // difference of 5 gives 995.
        tcl.setTimestamp(System.currentTimeMillis() / 1000 - SharedPreferencesHelper.getTimeDifference(context));
        tcl.setClientId(getPhoneID(context));
        return tcl;
    }

    public static String getPhoneID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the literal unknown when the device has no ANDROID_ID, so clientId is
        // never null or empty.
        return TextUtils.isEmpty(id) ? "unknown" : id;
    }

    public static String getAppkey() {
        return APP_KEY;
    }

    public static String getAppsecret() {
        return APP_SECRET;
    }
}
