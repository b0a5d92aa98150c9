/*
 * Closing helper that accepts null and already closed cursors and does nothing for either.
 */
package com.minonix.appcommon.util;

import android.database.Cursor;

/**
 * Small helpers of the app layer.
 */
public class AppCommonUtil {
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
