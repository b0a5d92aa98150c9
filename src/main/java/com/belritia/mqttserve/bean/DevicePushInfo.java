/*
 * Adds device identity fields and a payload string to the shared envelope; Gson fills inherited
 * and own fields from one JSON object, and msg stays as unparsed XML text.
 */
package com.belritia.mqttserve.bean;

import com.google.gson.annotations.SerializedName;

public class DevicePushInfo extends BaseInfo {

    /**
     * 端口类型ID，系统分配 例如：10001
     */
    @SerializedName("device_type_id")
    public String device_type_id;
    /**
     * 端口唯一ID
     */
    @SerializedName("device_id")
    public String device_id;
    /**
     * 邦定的父节点ID
     */
    @SerializedName("parent_device_id")
    public String parent_device_id;

    /**
     * xml格式的字符串
     */
    @SerializedName("msg")
    public String msg;

}
