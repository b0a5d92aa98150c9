/*
 * Its only content is the parent device id, keyed parent_device_id. The value is stored exactly as
 * the setter receives it, with no checks.
 */
package com.belritia.mqttserve.sdk.bean.equipment;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class SetDoorBell {
    @SerializedName("parent_device_id")
    private String parentDeviceId;

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }
}
