/*
 * Extends the SDK alarm type to add Serializable and two copy methods. Both methods share
 * copyInto. copy() returns a new MyAlarmMessage, and copyToBase() returns a plain
 * DeviceManager.AlarmMessage.
 */
package com.elreria.loye.info;

import com.minonix.sdk.device.DeviceManager;

import java.io.Serializable;

/**
 * An alarm as the edit screen receives it in an Intent, in the cloud SDK's form.
 */
public class MyAlarmMessage extends DeviceManager.AlarmMessage implements Serializable {
    /**
     * Fixed at 1L, so the stream id stays the same when members change, instead of being derived
     * from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public MyAlarmMessage copy() {
        MyAlarmMessage m = new MyAlarmMessage();
        copyInto(m);
        return m;
    }

    public DeviceManager.AlarmMessage copyToBase() {
        DeviceManager.AlarmMessage m = new DeviceManager.AlarmMessage();
        copyInto(m);
        return m;
    }

    /**
     * Assigns eight fields one by one, so any base-class field not named here stays at the new
     * object's default in both copies; reference values are assigned, not cloned, so both objects
     * share them.
     */
    private void copyInto(DeviceManager.AlarmMessage m) {
        m.alarmID = alarmID;
        m.alarmTimer = alarmTimer;
        m.alarmType = alarmType;
        m.alarmName = alarmName;
        m.alarmRepeat = alarmRepeat;
        m.alarmStatus = alarmStatus;
        m.alarmExtra = alarmExtra;
        m.alarmTimezone = alarmTimezone;
    }
}
