/*
 * Reports whether a service with the given class name is among the running services the
 * ActivityManager returns.
 */
package com.evvovan.www.loye.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** App state checks. */
public class AppUtils {

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 200 entries are scanned. On newer Android versions this call lists only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(200);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // The match is on the full class name, so pass the fully qualified name, such as a
                // service class's getName().
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
