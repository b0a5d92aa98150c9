/*
 * Formats days relative to now and reads back "yyyy-MM-dd HH:mm:ss" times, all in the default
 * locale and time zone; getPreDay chains stringToLong with Calendar arithmetic to turn such a time
 * into a DataItem for an earlier day.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Dates of the chat-record week strip. */
public class DateUtils {

    /** Today in the given pattern. */
    public static String getUserDate(String pattern) {
        return getWhichDate(pattern, 0);
    }

    /** The day offsetDays from today (negative = earlier) in the given pattern. */
    public static String getWhichDate(String pattern, int offsetDays) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so an offset of -1 on the first of a
        // month yields the last day of the month before.
        c.add(Calendar.DATE, offsetDays);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    /** Milliseconds of a date text in the given pattern. */
    public static long stringToLong(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
    }

    /** The day daysBefore days before the given "yyyy-MM-dd HH:mm:ss" time, or null when it cannot be read. */
    public static DataItem getPreDay(String time, int daysBefore) {
        try {
            Calendar c = Calendar.getInstance();
            // Only a ParseException is turned into null; the text must begin with the full pattern
            // or parsing fails.
            c.setTimeInMillis(stringToLong(time, "yyyy-MM-dd HH:mm:ss"));
            c.add(Calendar.DATE, -daysBefore);
            DataItem item = new DataItem();
            item.setmYear(String.valueOf(c.get(Calendar.YEAR)));
            // Calendar months run 0 to 11, hence the +1; the values are not zero-padded, so the
            // fifth day is stored as "5".
            item.setmMonth(String.valueOf(c.get(Calendar.MONTH) + 1));
            item.setmDay(String.valueOf(c.get(Calendar.DATE)));
            return item;
        } catch (ParseException e) {
            return null;
        }
    }
}
