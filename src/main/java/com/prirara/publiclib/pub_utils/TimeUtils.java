/*
 * Converts between epoch milliseconds, counts of seconds or minutes, and text such as "HH:mm",
 * "mm:ss" or TIME_FORMAT. Pattern parsing and formatting use SimpleDateFormat in the default
 * locale and time zone, falling back to TIME_FORMAT when no pattern is given. Counts are split by
 * integer division and padded with DecimalFormat.
 */
package com.prirara.publiclib.pub_utils;

import android.content.Context;

import com.prirara.publiclib.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String TIME_FORMAT_2 = "yyyy-MM-dd-HH:mm:ss";

    public static String getAM_PM(Context context) {
        long currentTime = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currentTime);
        // Calendar.AM_PM is 1 after noon, which picks the afternoon greeting; every other value
        // picks the morning one.
        int apm = mCalendar.get(Calendar.AM_PM);
        return apm == 1 ? context.getResources().getString(R.string.log_good_afternoon) : (apm == 0 ? context.getResources().getString(R.string.log_good_morning) : context.getResources().getString(R.string.log_good_morning));
    }

    /**
     * Returns 0 when Check.isEmpty reports the date empty; otherwise throws ParseException if the
     * text does not fit the pattern.
     */
    public static long convert2long(String date, String sFormat) throws ParseException {
        long time = 0L;
        if (!Check.isEmpty(date)) {
            String defFormat = sFormat;
            if (StringUtils.isEmpty(sFormat)) {
                defFormat = TIME_FORMAT;
            }

            SimpleDateFormat sf = new SimpleDateFormat(defFormat);
            time = sf.parse(date).getTime();
        }

        return time;
    }

    /**
     * mm:ss 或 HH:mm:ss
     */
    public static String secondFormat(int second) {
        // Example: 3725 gives h=1 and temp=125, so 2 minutes and 5 seconds, printed "01:02:05";
        // 125 gives h=0 and the short form "02:05". Hours of 100 or more print in full, because
        // "00" only sets a minimum width.
        int temp = second % 3600;
        int h = second / 3600;
        int d = temp / 60;
        int s = temp % 60;
        StringBuilder builder = new StringBuilder();
        DecimalFormat df1 = new DecimalFormat("00");
        if (h == 0) {
            builder.append(df1.format(d)).append(":").append(df1.format(s));
        } else {
            builder.append(df1.format(h)).append(":").append(df1.format(d)).append(":").append(df1.format(s));
        }
        return builder.toString();
    }

    /**
     * "HH:mm"  转换成 秒
     */
    public static int fHHmmToSecond(String timeFormat) {
        // Scales the minute count by 60, so input that is not two colon-separated parts yields
        // -60.
        return fHHmmToMinute(timeFormat) * 60;
    }

    /**
     * "HH:mm"  转换成 分
     *
     * @return 错误返回 -1
     */
    public static int fHHmmToMinute(String timeFormat) {
        int result = -1;
        // Only exactly two parts are converted, e.g. "07:30" gives 7*60+30=450; "7" or "1:2:3"
        // returns -1, and non-numeric parts make Integer.valueOf throw NumberFormatException.
        String[] hhmmArray = timeFormat.split(":");
        if (hhmmArray.length == 2) {
            String hh = hhmmArray[0];
            String mm = hhmmArray[1];
            int intHH = Integer.valueOf(hh);
            int intmm = Integer.valueOf(mm);
            result = intHH * 60 + intmm;
        }

        return result;
    }

    /**
     * 00:00
     */
    public static String minuteFormat(int minute) {
        // Hours do not wrap at 24: 1500 minutes gives "25:00", and 90 gives "01:30".
        int h = minute / 60;
        int m = minute % 60;
        StringBuilder builder = new StringBuilder();
        DecimalFormat df1 = new DecimalFormat("00");
        builder.append(df1.format(h)).append(":").append(df1.format(m));
        return builder.toString();
    }

    /**
     * Returns {hour, minute, second}; text with no colon, or with fewer than two or more than
     * three parts, yields the current time of day instead.
     */
    public static int[] stringToHour(String timeText) {

        if (!timeText.contains(":")) {
            Calendar calendar = Calendar.getInstance();
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int m = calendar.get(Calendar.MINUTE);
            int s = calendar.get(Calendar.SECOND);
            return new int[]{h, m, s};
        } else {
            // String.split drops trailing empty parts, so "12:" has one part and falls back to the
            // current time.
            String[] strings = timeText.split(":");
            if (strings.length < 2 || strings.length > 3) {
                Calendar calendar = Calendar.getInstance();
                int h = calendar.get(Calendar.HOUR_OF_DAY);
                int m = calendar.get(Calendar.MINUTE);
                int s = calendar.get(Calendar.SECOND);
                return new int[]{h, m, s};
            } else {
                // Example: "8:05" gives {8, 5, 0} and "8:05:30" gives {8, 5, 30}; non-numeric
                // parts throw NumberFormatException.
                if (strings.length == 2) {
                    int h = Integer.parseInt(strings[0]);
                    int m = Integer.parseInt(strings[1]);
                    int s = 0;
                    return new int[]{h, m, s};
                } else if (strings.length == 3) {
                    int h = Integer.parseInt(strings[0]);
                    int m = Integer.parseInt(strings[1]);
                    int s = Integer.parseInt(strings[2]);
                    return new int[]{h, m, s};
                }
            }
        }
        return null;
    }

    /**
     * @return 默认的时间格式  yyyy-MM-dd HH:mm:ss
     */

    public static String dateFormatToService(long milli) {
        return dateFormat(milli, null);
    }

    public static String formatInt(int x, String format) {
        // The pattern sets the minimum number of digits, e.g. "00" turns 7 into "07" but leaves
        // 123 as "123".
        DecimalFormat df1 = new DecimalFormat(format);
        return df1.format(x);
    }


    /**
     * format 为空时使用 TIME_FORMAT
     * 需要返回服务器的时间模式用@see dateFormatToService
     */
    public static String dateFormat(long milli, String format) {
        String defFormat = format;
        // A pattern of only spaces also counts as blank here.
        if (format == null || format.trim().isEmpty()) {
            defFormat = TIME_FORMAT;
        }
        SimpleDateFormat sf = new SimpleDateFormat(defFormat);
        return sf.format(new Date(milli));
    }

    /**
     * 数字不足2位 补0 【01】
     */
    public static String formatDoubleUnit(int x) {
        return formatInt(x, "00");
    }
}
