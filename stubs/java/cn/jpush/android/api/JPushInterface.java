// Stand-in for the JPush push SDK (JPushInterface): no push service here, so the device never gets
// a registration id (empty) and alias changes are dropped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * This stub also never calls the callback, whereas JPush reports the outcome of the alias
     * change through gotResult.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}
