/*
 * Wraps one device type id so that it serializes as an object with a single device_type_id key.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;

public class DeviceTypeId {
    @SerializedName("device_type_id")
    public String device_type_id;

    public DeviceTypeId(String device_type_id) {
        this.device_type_id = device_type_id;
    }


}
