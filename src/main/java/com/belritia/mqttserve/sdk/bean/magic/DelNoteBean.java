/*
 * Holds only a device id, under device_id. It does not extend BaseNote, although its shape is the
 * same.
 */
package com.belritia.mqttserve.sdk.bean.magic;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class DelNoteBean {
    @SerializedName("device_id")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
