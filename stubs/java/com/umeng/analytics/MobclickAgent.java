// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): analytics service, records
// nothing. Like the Umeng SDK, it keeps the application context it is handed (DeviceConfig.context).
package com.umeng.analytics;

import android.content.Context;

import com.umeng.socialize.utils.DeviceConfig;

public class MobclickAgent {
    public static void onResume(Context context) {
        DeviceConfig.remember(context);
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String id) {
    }
}
