/*
 * Compares dotted version names part by part, reads the installed version name, and picks a file
 * path for a downloaded APK, preferring app-specific external storage.
 */
package com.evvovan.www.loye.function.updateapp;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/** Version names and where a downloaded APK goes. */
public class VersionManagertUtils {

    /** 1 when the server's version is newer than the local one, -1 when older, 0 when equal. */
    public static int VersionComparison(String serverVersion, String localVersion) {
        // A missing version counts as equal, so no update is reported.
        if (serverVersion == null || localVersion == null) {
            return 0;
        }
        String[] s = serverVersion.split("\\.");
        String[] l = localVersion.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0", while "1.10" beats "1.9" because
        // parts compare as numbers (10 > 9), not as text.
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? parse(s[i]) : 0;
            int b = i < l.length ? parse(l[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, so "3b" reads as 3; a part with no digits becomes "",
            // which throws and falls to 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name splits into one empty part that parses to 0.
            return "";
        }
    }

    public static String getInstallPath(String apkName, Context context) {
        // getExternalFilesDir can return null when external storage is unavailable; the internal
        // files directory is used then.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, apkName == null ? "update.apk" : apkName).getAbsolutePath();
    }
}
