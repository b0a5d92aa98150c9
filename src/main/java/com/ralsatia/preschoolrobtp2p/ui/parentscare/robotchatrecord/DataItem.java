/*
 * Holds one calendar day as three text fields; DateUtils.getPreDay fills it, and Gson reads or
 * writes the fields under the m_day, m_month and m_year keys.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import com.google.gson.annotations.SerializedName;


/** A day (year, month, day) of the chat-record strip. */
public class DataItem {
    @SerializedName("m_day")
    private String mDay;
    /**
     * When set by getPreDay the month is 1-based and not zero-padded, so March is stored as "3".
     */
    @SerializedName("m_month")
    private String mMonth;
    @SerializedName("m_year")
    private String mYear;

    public String getmDay() {
        return mDay;
    }

    public void setmDay(String mDay) {
        this.mDay = mDay;
    }

    public String getmMonth() {
        return mMonth;
    }

    public void setmMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public String getmYear() {
        return mYear;
    }

    public void setmYear(String mYear) {
        this.mYear = mYear;
    }
}
