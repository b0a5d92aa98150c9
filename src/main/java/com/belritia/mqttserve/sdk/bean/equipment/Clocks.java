/*
 * Alarm clock record for a device: title, ids, on/off switch, time, sound choice, repeat cycle and
 * a holiday flag. Each is a string mapped by Gson from a snake_case key and reached through
 * getters and setters. It implements Serializable, so a whole record can pass through Java
 * serialization.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clocks implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("parent_device_id")
    private String parentDeviceId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("clock_id")
    private String clocksId;
    /**
     * Named Switch because switch is a Java keyword; the annotation keeps the JSON key as switch.
     */
    @SerializedName("switch")
    private String Switch;
    @SerializedName("time")
    private String time;
    /**
     * sound_type and sound_load use the same keys as SoundTypeList and SoundLoadList; nothing here
     * checks a value against those lists.
     */
    @SerializedName("sound_type")
    private String soundType;
    @SerializedName("sound_load")
    private String soundLoad;
    /**
     * cycle_parameter holds the detail for cycle_type as a plain string; this class does not parse
     * or check the pair.
     */
    @SerializedName("cycle_type")
    private String cycleType;
    @SerializedName("cycle_parameter")
    private String cycleParameter;
    @SerializedName("holiday_enable")
    private String holidayEnable;//节假日启用/禁用

    public String getHolidayEnable() {
        return holidayEnable;
    }

    public void setHolidayEnable(String holidayEnable) {
        this.holidayEnable = holidayEnable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getClocksId() {
        return clocksId;
    }

    public void setClocksId(String clocksId) {
        this.clocksId = clocksId;
    }

    public String getSwitch() {
        return Switch;
    }

    /**
     * The parameter is aSwitch since switch cannot be used as a name; it writes the capitalised
     * field directly, with no check, so null clears the state.
     */
    public void setSwitch(String aSwitch) {
        Switch = aSwitch;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public String getSoundLoad() {
        return soundLoad;
    }

    public void setSoundLoad(String soundLoad) {
        this.soundLoad = soundLoad;
    }

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getCycleParameter() {
        return cycleParameter;
    }

    public void setCycleParameter(String cycleParameter) {
        this.cycleParameter = cycleParameter;
    }
}
