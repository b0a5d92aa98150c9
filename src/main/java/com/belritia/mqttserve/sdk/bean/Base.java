/*
 * Shared device and user identity fields, mapped by Gson from snake_case JSON keys and inherited
 * by ControlPlay and PlayAlbum.
 */
package com.belritia.mqttserve.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class Base {

    @SerializedName("parent_device_id")
    public String parentDeviceId;
    @SerializedName("device_type_id")
    public String deviceTypeId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("user_id")
    public String userID;

}
