/*
 * Builds chat timestamp labels from epoch milliseconds in the device's time zone.
 */
package com.elreria.loye.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The time shown above a chat message: only when it is more than a minute after the previous one;
 * "HH:mm" today, "昨天 HH:mm" yesterday, else the date.
 */
public class TimeFormatUtils {
    public static String friendlyFormat(long time, long previous) {
        // A previous of 0 means there is no earlier message. Within 60 s in either direction the
        // label is empty.
        if (previous > 0 && Math.abs(time - previous) < 60 * 1000) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Counts days apart by calendar day, not by 24-hour spans, so 23:30 yesterday seen at
        // 08:00 gives 1 and the label "昨天 23:30".
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
                + 365 * (now.get(Calendar.YEAR) - then.get(Calendar.YEAR));
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        if (days == 0) {
            return hm;
        }
        if (days == 1) {
            return "昨天 " + hm;
        }
        // Older times, and future ones whose day count is negative, show the full date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
