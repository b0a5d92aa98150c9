/*
 * Turns a cloud time string into epoch milliseconds.
 */
package com.elreria.loye.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Parses the cloud's "yyyy-MM-dd HH:mm:ss" times (or millisecond numbers) to milliseconds; 0 when
 * unreadable.
 */
public class DateTimeUtil {
    /**
     * null and unparsable text both give 0. An all-digit string such as "1500" is taken unchanged
     * as milliseconds.
     */
    public static long stringParserLong(String time) {
        if (time == null) {
            return 0;
        }
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        try {
            // The text is read in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
