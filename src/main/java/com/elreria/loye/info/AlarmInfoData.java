/*
 * Holds one alarm's fields as plain get and set pairs with no checks or conversion. Being
 * Serializable, it can be put whole into an Intent or Bundle, and AlarmListData keeps a list of
 * these.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * One alarm of the device.
 */
public class AlarmInfoData implements Serializable {
    /**
     * Strings stay null until set; nothing here checks for an empty id.
     */
    private String alarmId;
    private String name;
    /**
     * The int fields start at 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int timer;
    private int type;
    /**
     * Kept as received, as text; nothing in this class parses it.
     */
    private String repeat;
    private int status;
    private String extra;
    /**
     * Held as a plain string; no time zone lookup is done here.
     */
    private String timezone;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
