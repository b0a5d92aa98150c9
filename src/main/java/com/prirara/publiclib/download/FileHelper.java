/*
 * Returns an "apk" folder in the app's external cache, creating it if missing; PublicApp.init must
 * already have run.
 */
package com.prirara.publiclib.download;

import com.prirara.publiclib.PublicApp;

import java.io.File;

public class FileHelper {
    /** Folder where downloaded app packages are kept. */
    public static String getDownloadApkCachePath() {
        File dir = new File(PublicApp.getInstance().getContext().getExternalCacheDir(), "apk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
