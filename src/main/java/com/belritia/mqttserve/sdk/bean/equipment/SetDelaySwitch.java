/*
 * Delayed switch request for a device: user, device, parent and timer ids, the target switch
 * state, a delay and a begin time, all strings behind getters and setters. Unlike Clocks it is not
 * Serializable and carries user_id.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;

public class SetDelaySwitch {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("timer_switch_id")
    private String timerSwitchId;
    /**
     * Named Switch because switch is a Java keyword; Gson still reads and writes the key switch.
     */
    @SerializedName("switch")
    private String Switch;
    /**
     * delay_time and begin_time are kept as raw strings; nothing here parses them or checks that
     * both are set.
     */
    @SerializedName("delay_time")
    private String delayTime;
    @SerializedName("begin_time")
    private String beginTime;
    @SerializedName("parent_device_id")
    private String parentDeviceId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getTimerSwitchId() {
        return timerSwitchId;
    }

    public void setTimerSwitchId(String timerSwitchId) {
        this.timerSwitchId = timerSwitchId;
    }

    public String getSwitch() {
        return Switch;
    }

    /**
     * Assigns the capitalised field directly; no value is checked, so passing null clears the
     * state.
     */
    public void setSwitch(String aSwitch) {
        Switch = aSwitch;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
