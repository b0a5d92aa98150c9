package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class TimerSwitch {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("user_id")
    private String userId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
