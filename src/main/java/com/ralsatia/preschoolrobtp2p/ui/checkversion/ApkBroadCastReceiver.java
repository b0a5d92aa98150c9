/*
 * Reacts to any broadcast it gets and ignores the intent. It lists downloadApkPath for names
 * ending in .apk and installs the first one listed, in an order that File.listFiles leaves
 * unspecified.
 */
package com.ralsatia.preschoolrobtp2p.ui.checkversion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/** When the system reports a finished download, installs the app package saved under downloadApkPath. */
public class ApkBroadCastReceiver extends BroadcastReceiver {
    public static String downloadApkPath;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (downloadApkPath == null) return;
        File dir = new File(downloadApkPath);
        // A missing or unreadable folder makes listFiles return null.
        File[] apks = dir.listFiles((d, name) -> name.endsWith(".apk"));
        if (apks != null && apks.length > 0) AppUtils.installApk(context, apks[0]);
    }
}
