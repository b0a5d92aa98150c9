/*
 * Each call builds a new SimpleDateFormat in the default locale and time zone, so no formatter is
 * shared between threads; millis counts from the epoch.
 */
package com.velnerex.dyusdk.basic.unitily;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for file names and lists.
 */
public class DateUtil {
    public static String getCurDateStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getDateFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
