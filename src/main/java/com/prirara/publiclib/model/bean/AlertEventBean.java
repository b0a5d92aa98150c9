/*
 * Gson-mapped bean: snake_case JSON keys map to camelCase fields through @SerializedName, and
 * Serializable lets it go through Java serialization.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;


/** One camera alert event (payload of a camera event push). */
public class AlertEventBean implements java.io.Serializable {
    /**
     * Every field stays null when its key is missing from the JSON.
     */
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("event_id")
    private String eventId;
    @SerializedName("file_url")
    private String fileUrl;
    /**
     * Has no annotation, so the JSON key must be exactly "time".
     */
    private String time;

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

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
