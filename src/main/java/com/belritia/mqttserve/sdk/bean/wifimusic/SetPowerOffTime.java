/*
 * Extends BaseCCMessage with three string fields, time, cycle_type and cycle_parameter, each null
 * until set and exposed through getters and setters.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;

public class SetPowerOffTime extends BaseCCMessage {
    /**
     * All three values are kept as text; no parsing or range check happens in this class.
     */
    public String time;
    public String cycle_type;
    public String cycle_parameter;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCycle_type() {
        return cycle_type;
    }

    public void setCycle_type(String cycle_type) {
        this.cycle_type = cycle_type;
    }

    public String getCycle_parameter() {
        return cycle_parameter;
    }

    public void setCycle_parameter(String cycle_parameter) {
        this.cycle_parameter = cycle_parameter;
    }
}
