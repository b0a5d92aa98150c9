/*
 * Sums and deletes the contents of the app's internal and external cache directories, walking
 * subdirectories recursively. The external directory is skipped when the system reports none. The
 * cache directories themselves are kept; only what is inside them is removed.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Size and removal of the app's cache directories. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += folderSize(context.getExternalCacheDir());
        }
        // Units are binary: 1536 bytes gives "1.50KB" and 3145728 gives "3.00MB". Locale.US keeps
        // a dot as the decimal separator.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File dir) {
        long size = 0;
        // listFiles returns null for a missing or unreadable directory, which then counts as
        // empty.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? folderSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // A directory must be emptied before delete() can remove it, so the recursion
                    // comes first. Failed deletes are ignored.
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }
}
