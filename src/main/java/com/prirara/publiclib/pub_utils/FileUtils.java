/*
 * Gives the absolute path of the shared external storage root, as reported by Android's
 * Environment.
 */
package com.prirara.publiclib.pub_utils;

import android.os.Environment;

public class FileUtils {
    /** Root of external storage (where the app keeps its cache folders). */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
