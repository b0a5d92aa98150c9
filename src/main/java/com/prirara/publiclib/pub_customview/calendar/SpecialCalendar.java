/*
 * Builds the cells of a month grid whose weeks start on Sunday. getDateByYearMonth resolves the
 * target month through getRealYearMonth, then fills trailing days of the previous month, every day
 * of the target month and leading days of the next month. Each cell gets a date, a lunar text from
 * LunarCalendar and a month type of -1, 0 or 1. The shared mCalendar is reassigned and mutated
 * throughout, and getRealYearMonth reads it, so it must be assigned before that call.
 */
package com.prirara.publiclib.pub_customview.calendar;

import java.util.Calendar;
import java.util.LinkedList;

public class SpecialCalendar {

    /**
     * Six rows of seven days, the largest grid getDateByYearMonth can return.
     */
    public static final int CALENDAR_ITEM_SIZE = 42;

    private static final String TAG = "SpecialCalendar";
    /**
     * Set to today's cell index when today falls in the month, otherwise to the first
     * current-month index while it is still 0; it is never reset between calls.
     */
    public int currentPosition = 0;
    public Calendar mCalendar;//时间
    private LunarCalendar lc = new LunarCalendar();

    /**
     * 根据年月，去取当前日期的数据
     */
    public DateBean[] getDateByYearMonth(int year, int month, int jumpMonth) {
        // Starts from now; getRealYearMonth then moves it to day 1 of the target month, which the
        // next lines read.
        mCalendar = Calendar.getInstance();
        int[] arr = getRealYearMonth(year, month, jumpMonth);
        year = arr[0];
        month = arr[1];
        LinkedList<DateBean> dateList = new LinkedList<>();//日历

        int enddayOfMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//某月最后一天
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);//设置为某月第一天，用于取第一天星期几
        // Sunday maps to 0, so dayIndex is both the weekday column and the count of leading
        // previous-month cells.
        int dayIndex = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;//当月第一天是星期几
        // Day is already 1, so moving back one month cannot overflow, and lenient Calendar turns
        // month -1 into the prior year's December.
        mCalendar.set(Calendar.MONTH, month - 1);// 上一个月
        int enddayOfLastMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);//上个月最后一天
        int nextMonthDay = 1;//下一个月的号数
//        完善数据
        for (int i = 0; i < 42; i++) {
            DateBean mDataBean = new DateBean();
            String lunarDay;
            if (i < dayIndex) {// 上一月
                // For example a month starting on Wednesday (dayIndex 3) after a 30-day month
                // gives days 28, 29 and 30 for i = 0, 1 and 2.
                int day = enddayOfLastMonth - dayIndex + i + 1;//上一个月对应的号数
                mCalendar.set(Calendar.DATE, 1);//先设为1号，防止切换月份时日期溢出
                mCalendar.set(Calendar.YEAR, year);//设置到当前年月
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.add(Calendar.MONTH, -1); //设置为上一个月
                mCalendar.set(Calendar.DATE, day);//设置日期

                lunarDay = lc.getLunarDate(year, month, day, false);
                mDataBean.setMonthType(-1);
            } else if (i < enddayOfMonth + dayIndex) {//本月
                //默认为本月第一天的坐标
                if (0 == currentPosition) {
                    currentPosition = i;
                }
                int day = i - dayIndex + 1;
                // A fresh instance holds now, so today can be detected; both sides of the month
                // comparison are zero-based.
                mCalendar = Calendar.getInstance();
                if (Integer.valueOf(year).equals(mCalendar.get(Calendar.YEAR))
                        && Integer.valueOf(month).equals(mCalendar.get(Calendar.MONTH))
                        && Integer.valueOf(day).equals(mCalendar.get(Calendar.DATE))) {
                    mDataBean.setIsCurrentDay(true);
                    currentPosition = i;
                }
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DATE, day);
                // LunarCalendar gets a one-based month here, hence month + 1, and month + 2 for
                // the next month below.
                lunarDay = lc.getLunarDate(year, month + 1, day, false);
                mDataBean.setMonthType(0);

            } else {//下一月
                // Stops at the start of a new row; for example dayIndex 3 with 31 days ends the
                // month at index 33, fills 34 and stops at 35.
                if (i % 7 == 0) {
                    break;
                }
                // Setting the date in the target month and then adding one lets Calendar roll
                // December into January of the next year.
                mCalendar.set(year, month, nextMonthDay++);
                mCalendar.add(Calendar.MONTH, 1);//设置为下一个月
                lunarDay = lc.getLunarDate(year, month + 2, nextMonthDay - 1, false);
                mDataBean.setMonthType(1);
            }
            mDataBean.setLunarDay(lunarDay);
            mDataBean.setDate(mCalendar.getTime());
            dateList.add(mDataBean);
        }
        DateBean[] dataBeans = dateList.toArray(new DateBean[0]);
        return dataBeans;
    }

    /**
     * @param jumpMonth 偏移月
     */
    private synchronized int[] getRealYearMonth(int year, int month, int jumpMonth) {
        // Day 1 first so moving from a 31st into a shorter month does not spill into the month
        // after.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);//先设为1号，防止切换月份时日期溢出
        mCalendar.set(Calendar.YEAR, year);

        if (month == 0) {//0月份
            // month + jumpMonth may be out of range; lenient Calendar normalizes it, so month 11
            // plus 1 reads back as month 0 of the next year.
            mCalendar.set(Calendar.MONTH, month + jumpMonth);
        } else  {//其他
            mCalendar.set(Calendar.MONTH, month + jumpMonth);
        }
        return new int[]{mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH)};
    }

}
