/*
 * Converts a Gregorian year, month and day into a lunar date through ICU's ChineseCalendar. It
 * formats the result as text: the day name or, on the first day of a lunar month when isday is
 * false, the month name.
 */
package com.prirara.publiclib.pub_customview.calendar;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/** Lunar day text of a Gregorian date (month 1-based; 0 and 13 roll into the next year), via ICU's Chinese calendar. */
public class LunarCalendar {
    private static final String[] NUM = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    public String getLunarDate(int year, int month, int day, boolean isday) {
        GregorianCalendar g = new GregorianCalendar(year, 0, 1);
        // Months are added to January 1 of the year, so month 13 becomes January of the next year
        // and month 0 December of the previous one. The day is set only after that.
        g.add(java.util.Calendar.MONTH, month - 1);
        g.set(java.util.Calendar.DAY_OF_MONTH, day);
        ChineseCalendar c = new ChineseCalendar(g.getTime());
        int lunarDay = c.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1 && !isday) {
            // ICU months count from 0, so ICU month 0 picks the first entry of MONTH; leap months
            // get an extra prefix.
            return (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTH[c.get(ChineseCalendar.MONTH)] + "月";
        }
        return dayName(lunarDay);
    }

    private static String dayName(int d) {
        // Days 1 to 10 use NUM[d - 1] after a prefix. Day 15 takes the second branch with NUM[4],
        // day 23 the fourth with NUM[2], and days 20 and 30 have fixed texts.
        if (d <= 10) return "初" + NUM[d - 1];
        if (d < 20) return "十" + NUM[d - 11];
        if (d == 20) return "二十";
        if (d < 30) return "廿" + NUM[d - 21];
        return "三十";
    }
}
