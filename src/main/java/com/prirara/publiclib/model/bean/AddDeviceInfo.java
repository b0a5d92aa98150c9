/*
 * Gson-mapped device id and name added to the mqttserve SDK's BaseInfo; the class is Serializable.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：添加设备 </p>
 */
public class AddDeviceInfo extends com.belritia.mqttserve.bean.BaseInfo implements Serializable {
    @SerializedName("device_id")
    public String device_id;
    @SerializedName("device_name")
    public String device_name;
}
