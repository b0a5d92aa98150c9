/*
 * Holds eleven strings for UpdateRom: device, type and parent ids, a user id, two download URLs,
 * md5, time, type, update info and version. There is no constructor and the setters store values
 * unchanged, so the caller fills it field by field. Nothing relates the fields to one another; for
 * example, md5 and version are never compared with the URLs.
 */
package com.belritia.mqttserve.sdk.bean.profession;

import com.google.gson.annotations.SerializedName;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class UpdateRom {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("download_url")
    private String downloadUrl;
    /**
     * downloadUrl and downloadUrl1 are separate keys, download_url and download_url1. Setting one
     * never fills the other, and an unset one stays null.
     */
    @SerializedName("download_url1")
    private String downloadUrl1;
    private String md5;
    @SerializedName("parent_device_id")
    private String parentDeviceId;
    private String time;
    private String type;
    @SerializedName("update_info")
    private String updateInfo;
    @SerializedName("user_id")
    private String userId;
    /**
     * version is a free-form String. No format or ordering between versions is enforced here.
     */
    private String version;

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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl1() {
        return downloadUrl1;
    }

    public void setDownloadUrl1(String downloadUrl1) {
        this.downloadUrl1 = downloadUrl1;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getParentDeviceId() {
        return parentDeviceId;
    }

    public void setParentDeviceId(String parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
