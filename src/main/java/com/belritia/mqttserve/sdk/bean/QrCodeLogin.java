/*
 * QR-code login payload holding device, user and mobile identity plus a token, each mapped from a
 * snake_case JSON key by Gson; it does not extend Base.
 */
package com.belritia.mqttserve.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class QrCodeLogin {

    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_type_id")
    public String deviceTypeId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("parent_device_id")
    public String parentDeviceId;
    @SerializedName("token")
    public String token;
}
