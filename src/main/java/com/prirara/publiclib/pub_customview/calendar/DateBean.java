/*
 * Mutable holder of one calendar cell's values, set and read through plain getters and setters.
 * Nothing here computes or checks a value, so an unset date or lunar text stays null and unset
 * flags stay false.
 */
package com.prirara.publiclib.pub_customview.calendar;

import java.util.Date;

/** One cell of the month calendar: its date, lunar day text, month (-1 previous, 0 this, 1 next) and marks. */
public class DateBean {
    private Date date;
    private String lunarDay;
    /**
     * Defaults to 0, the value for a day of the shown month.
     */
    private int monthType;
    private boolean isCurrentDay;
    /**
     * Boolean mark on the cell; its meaning comes from the code that sets it.
     */
    private boolean tag;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setIsCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public boolean getTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
