/*
 * Gson-mapped, Serializable message carrying a device's id and name plus its owner's id and name,
 * on top of the mqttserve SDK's BaseInfo rather than this package's BaseInfo.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：设备授权 </p>
 */
public class AddDeviceAuthorizeInfo extends com.belritia.mqttserve.bean.BaseInfo implements Serializable {
    @SerializedName("device_id")
    public String device_id;
    @SerializedName("device_name")
    public String device_name;
    @SerializedName("owner_id")
    public String owner_id;     //主人id
    @SerializedName("owner_name")
    public String owner_name;   //主人名字
}
