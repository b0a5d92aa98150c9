/*
 * Wraps a list of AlarmInfoData in one Serializable object; the list is null until setAlarms is
 * called, and getAlarms hands back the same list, not a copy.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The alarms of the device.
 */
public class AlarmListData implements Serializable {
    private java.util.ArrayList<AlarmInfoData> alarms;

    public java.util.ArrayList<AlarmInfoData> getAlarms() {
        return alarms;
    }

    public void setAlarms(java.util.ArrayList<AlarmInfoData> alarms) {
        this.alarms = alarms;
    }
}
