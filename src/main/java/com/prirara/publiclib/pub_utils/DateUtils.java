/*
 * Date helpers built on SimpleDateFormat: parse strings to epoch milliseconds, format
 * milliseconds, convert between two patterns, give a midnight-based date counted back from today,
 * and map month and weekday numbers to strings from the resources of UIUtils.getContext(). Every
 * call creates its own formatter with the default locale and time zone, so no formatter is shared
 * between threads. Parse failures are printed and turned into 0 or null instead of exceptions.
 */
package com.prirara.publiclib.pub_utils;

import android.content.Context;

import com.prirara.publiclib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils
{

    //将String类型时间转换为Long
    public static long getLongTime(String dateTime, String timeFormatter)
    {
        // If the string does not match the pattern, 0 is returned, which cannot be told apart from
        // a real epoch time.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormatter);
        Date date;
        long currentTime = 0;
        try
        {
            date = sdf.parse(dateTime);
            currentTime = date.getTime();
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }

        return currentTime;
    }

    public static String getDateByIndex(int index)
    {
        long time;

        Calendar calendar = Calendar.getInstance();
        // Seconds, minutes and hours are zeroed to reach local midnight; the millisecond field is
        // not cleared.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // 往前推 index - 1 天
        time = calendar.getTimeInMillis() - (86400000L * (index - 1));


        // The subtraction uses fixed 86,400,000 ms days: index 1 is today, 2 is yesterday, 0 is
        // tomorrow; across a daylight-saving change the result can land an hour off midnight.
        Date date = new Date(time);
        // The output pattern comes from TimeUtils.TIME_FORMAT.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimeUtils.TIME_FORMAT);

        return simpleDateFormat.format(date);
    }

    //将毫秒按指定格式格式化
    public static String getFormaterTime(long timeStr, String timeFormatter)
    {

        // Despite its name, timeStr is epoch milliseconds, formatted in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormatter);
        Date date = new Date(timeStr);
        return sdf.format(date);
    }

    //将时间字符串从源格式转换为自己需要的格式
    public static String getFormaterTime(String timeStr, String timeFormatterSrc, String timeFormatterDest)
    {

        SimpleDateFormat sdf = new SimpleDateFormat(timeFormatterSrc);
        Date date;
        // Stays null when timeStr does not parse with the source pattern.
        String dateStr = null;
        try
        {
            date = sdf.parse(timeStr);
            SimpleDateFormat sdfDest = new SimpleDateFormat(timeFormatterDest);
            dateStr = sdfDest.format(date);
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }

        return dateStr;
    }

    //获取当前时间
    public static String getCurrentTime(String timeFormatterDest)
    {
        // Formats the current time with the given pattern.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormatterDest);

        return sdf.format(date);
    }

    /**
     * Values 1 to 12 pick the matching month string; any other value falls back to month 1's
     * string, and UIUtils.getContext() must not be null.
     */
    public static String getZhongWenMonth(int mon){
        Context context = UIUtils.getContext();
        String s;
        switch (mon){
            case 1:
                 s = context.getResources().getString(R.string.month_1);
                break;
            case 2:
                 s = context.getResources().getString(R.string.month_2);
                break;
            case 3:
                 s = context.getResources().getString(R.string.month_3);
                break;
            case 4:
                 s = context.getResources().getString(R.string.month_4);
                break;
            case 5:
                 s = context.getResources().getString(R.string.month_5);
                break;
            case 6:
                 s = context.getResources().getString(R.string.month_6);
                break;
            case 7:
                 s = context.getResources().getString(R.string.month_7);
                break;
            case 8:
                 s = context.getResources().getString(R.string.month_8);
                break;
            case 9:
                 s = context.getResources().getString(R.string.month_9);
                break;
            case 10:
                 s = context.getResources().getString(R.string.month_10);
                break;
            case 11:
                 s = context.getResources().getString(R.string.month_11);
                break;
            case 12:
                 s = context.getResources().getString(R.string.month_12);
                break;
            default:
                 s = context.getResources().getString(R.string.month_1);
                break;
        }
        return s;
    }

    /**
     * 1 is Monday through 7 Sunday, unlike Calendar.DAY_OF_WEEK where 1 is Sunday; any other value
     * returns an empty string.
     */
    public static String getDayOfWeek(int week){
        Context context = UIUtils.getContext();
        String s = "";
        switch (week){
            case 1:
                s = context.getResources().getString(R.string.mon);
                break;
            case 2:
                s = context.getResources().getString(R.string.tue);
                break;
            case 3:
                s = context.getResources().getString(R.string.wed);
                break;
            case 4:
                s = context.getResources().getString(R.string.thu);
                break;
            case 5:
                s = context.getResources().getString(R.string.fir);
                break;
            case 6:
                s = context.getResources().getString(R.string.sat);
                break;
            case 7:
                s = context.getResources().getString(R.string.sun);
                break;
        }
        return s;
    }


}
