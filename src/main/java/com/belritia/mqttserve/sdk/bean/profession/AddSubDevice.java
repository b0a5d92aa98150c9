/*
 * Carries three string ids, for a device, its parent device and a user, under device_id,
 * parent_device_id and user_id. Each setter stores its argument as it is, so a null stays null.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class AddSubDevice {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("parent_device_id")
    private String parentDeviceId;
    @SerializedName("user_id")
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
