/*
 * Sends a parent device id and a user id, as strings under parent_device_id and user_id. The
 * setters keep the values unchanged, and either one left unset stays null.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class PlaySound {
    @SerializedName("parent_device_id")
    private String parentDeviceId;
    @SerializedName("user_id")
    private String userId;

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
