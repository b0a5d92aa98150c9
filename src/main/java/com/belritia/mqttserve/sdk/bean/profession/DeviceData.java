/*
 * Bundles nine strings: a data id, name and type; the device id, type id and parent id; a begin
 * and an end time; and a max point value. Every field is a String, so times and counts travel as
 * JSON strings, and no range, format or order is checked in this class.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class DeviceData {
    /**
     * beginTime and endTime are independent strings. Nothing here compares them, so an end time
     * earlier than the begin time is stored and sent unchanged.
     */
    @SerializedName("begin_time")
    private String beginTime;
    @SerializedName("data_id")
    private String dataId;
    @SerializedName("data_name")
    private String dataName;
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("end_time")
    private String endTime;
    /**
     * maxPoint is a String, not a number, so a value such as 100 is serialized as "100" in quotes.
     * A caller that builds it from an int must convert it first.
     */
    @SerializedName("max_point")
    private String maxPoint;
    /**
     * parentDeviceId sits next to deviceId and deviceTypeId, and together the three locate the
     * device in the same way as the equipment beans do.
     */
    @SerializedName("parent_device_id")
    private String parentDeviceId;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(String maxPoint) {
        this.maxPoint = maxPoint;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }
}
