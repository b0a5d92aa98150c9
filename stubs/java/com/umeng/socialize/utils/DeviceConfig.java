// Stand-in for the Umeng SDK (DeviceConfig): the static application context the SDK keeps: the running
// application when first used, then the one of the last context handed to Umeng (UMShareAPI.get,
// ShareAction, MobclickAgent.onResume).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void remember(Context c) {
        if (c != null) {
            context = c.getApplicationContext();
        }
    }
}
