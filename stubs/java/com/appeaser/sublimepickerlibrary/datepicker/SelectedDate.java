// Stand-in for SublimePicker (SelectedDate): the picked day, or the first and last day of a picked range.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    public enum Type { SINGLE, RANGE }

    private final Calendar startDate;
    private final Calendar endDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Type getType() {
        boolean sameDay = startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)
                && startDate.get(Calendar.DAY_OF_YEAR) == endDate.get(Calendar.DAY_OF_YEAR);
        return sameDay ? Type.SINGLE : Type.RANGE;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }
}
