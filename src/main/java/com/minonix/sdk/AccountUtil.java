/*
 * Reads straight through to the SDK's stored values, so both methods return empty strings until
 * those values are stored.
 */
package com.minonix.sdk;

/**
 * The logged-in cloud user and the chosen device.
 */
public class AccountUtil {
    public static String getUserId() {
        return SharedPreferencesUtil.getAccountId();
    }

    public static String getMasterId() {
        return SharedPreferencesUtil.getMasterId();
    }
}
