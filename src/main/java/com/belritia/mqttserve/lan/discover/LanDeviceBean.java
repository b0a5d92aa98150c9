/*
 * Gson-filled record of one discovered device; expiryTime is the only field with a setter.
 */
package com.belritia.mqttserve.lan.discover;

import com.google.gson.annotations.SerializedName;

/** A robot found on the LAN: built by CloudUdp from the device's UDP discovery reply. */
public class LanDeviceBean {
    private String ip;
    /**
     * The port arrives as text, so parse it before opening a socket.
     */
    private String port;
    /**
     * SerializedName maps the reply's snake_case keys, so renaming the Java field keeps the JSON
     * key.
     */
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type_id")
    private String deviceTypeId;
    @SerializedName("error_no")
    private String errorNo;
    /**
     * Not read from the reply; it stays 0 until set with setExpiryTime.
     */
    private long expiryTime;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
