/*
 * Names one alarm time entry by alarmTimeId, together with a device, its type id and its parent
 * device. All four are strings, stored as given by plain setters and sent under snake_case keys.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class AlarmTime {
    /**
     * Only this key is specific to this bean. device_id, device_type_id and parent_device_id also
     * appear, with the same names, in EventList and ColorLight.
     */
    @SerializedName("alarm_time_id")
    private String alarmTimeId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("parent_device_id")
    private String parentDeviceId;

    public String getAlarmTimeId() {
        return alarmTimeId;
    }

    public void setAlarmTimeId(String alarmTimeId) {
        this.alarmTimeId = alarmTimeId;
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

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }
}
