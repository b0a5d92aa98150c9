/*
 * Formats Unix times given in seconds, either with a pattern or as a relative "time ago" text. The
 * relative text falls back to a plain date after 30 days.
 */
package com.evvovan.www.loye.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates from the server's Unix times (seconds). */
public class DateUtils {

    public static String timeStampToString(long seconds, String pattern) {
        // The server sends seconds, and Date wants milliseconds. Locale.CHINA fixes month and day
        // names; the time zone is the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String timeStampToString(String seconds, String pattern) {
        // Surrounding spaces are allowed; non-numeric text throws NumberFormatException.
        return timeStampToString(Long.parseLong(seconds.trim()), pattern);
    }

    /** How long ago the time was: "刚刚", "5分钟前", "3小时前", "2天前", else the date. */
    public static String getDateCompareNow(long seconds) {
        // A time 7500 seconds ago gives 7500 / 3600 = 2, so "2小时前". A future time gives a negative
        // diff and shows "刚刚".
        long diff = System.currentTimeMillis() / 1000L - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30L * 24 * 3600) {
            return diff / (24 * 3600) + "天前";
        }
        return timeStampToString(seconds, "yyyy-MM-dd");
    }

    public static String getStoreTime(long seconds) {
        return timeStampToString(seconds, "yyyy-MM-dd");
    }
}
