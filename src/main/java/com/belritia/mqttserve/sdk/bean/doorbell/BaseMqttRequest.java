/*
 * Device and user identity fields shared by the doorbell MQTT request beans, mapped by Gson from
 * snake_case keys.
 */
package com.belritia.mqttserve.sdk.bean.doorbell;

import com.google.gson.annotations.SerializedName;

public class BaseMqttRequest {

    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_type_id")
    public String deviceTypeId;
    @SerializedName("user_id")
    public String userId;
}
