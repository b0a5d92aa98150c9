/*
 * Adds a device id, device type id, message text and parent device id to this package's BaseInfo,
 * so one parsed push also carries its sender, receiver, cmd and error fields.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：设备推送信息 </p>
 */

public class DevicePushInfo extends BaseInfo{

    @SerializedName("device_id")
    public String device_id;
    @SerializedName("device_type_id")
    public String device_type_id;
    @SerializedName("msg")
    public String msg;
    @SerializedName("parent_device_id")
    public String parent_device_id;

}
