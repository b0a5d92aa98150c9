/*
 * Holds the alarm time as text; nothing here parses or checks it, so any string set is returned
 * unchanged.
 */
package com.altemex.karrobot.model;

/**
 * An alarm of the robot; alarmClockTime is "yyyy-MM-dd HH:mm:ss".
 */
public class AlarmEditMgItem {
    private String alarmClockTime;

    public String getAlarmClockTime() {
        return alarmClockTime;
    }

    public void setAlarmClockTime(String alarmClockTime) {
        this.alarmClockTime = alarmClockTime;
    }

}
