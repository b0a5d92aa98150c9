package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The alarms of the device.
 */
public class AlarmListData implements Serializable {
    private List<AlarmInfoData> alarms;

    public List<AlarmInfoData> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmInfoData> alarms) {
        this.alarms = alarms;
    }
}
