/*
 * A serializable holder for one alarm clock's ID, repeat mode and time, all kept as strings, with
 * plain accessors and no parsing or checks.
 */
package com.telderia.cms.been;

import java.io.Serializable;

public class AlarmClockEntity implements Serializable {
    private String ID;
    private String RepeatMode;
    private String Time;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getRepeatMode() {
        return RepeatMode;
    }

    public void setRepeatMode(String repeatMode) {
        RepeatMode = repeatMode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
