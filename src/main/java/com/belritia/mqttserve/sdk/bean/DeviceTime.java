/*
 * Time settings payload for a device. It repeats Base's four identity fields itself instead of
 * extending Base, then adds time zone, auto and DST values, all as strings.
 */
package com.belritia.mqttserve.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceTime {

    @SerializedName("parent_device_id")
    public String parentDeviceId;
    @SerializedName("device_type_id")
    public String deviceTypeId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("user_id")
    public String userID;
    @SerializedName("time_zone")
    public String timeZone;
    @SerializedName("auto")
    public String auto;
    @SerializedName("time_dst")
    public String timeDst;
}
