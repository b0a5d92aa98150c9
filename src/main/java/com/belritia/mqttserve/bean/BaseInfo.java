/*
 * Holds the routing and status fields common to protocol messages, each mapped to its JSON key
 * through Gson's SerializedName so subclasses inherit the mapping.
 */
package com.belritia.mqttserve.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, including error_no, so a success check compares against the text "0"
 * rather than a number.
 */
public class BaseInfo implements Serializable {

    /**
     * 来源类型 例如：device
     */
    @SerializedName("from_type")
    public String from_type;
    /**
     * 来源id
     */
    @SerializedName("from_id")
    public String from_id;
    /**
     * 目标类型 例如： device
     */
    @SerializedName("to_type")
    public String to_type;
    /**
     * 目标id
     */
    @SerializedName("to_id")
    public String to_id;
    /**
     * 协议命令 例如： device_push
     */
    @SerializedName("cmd")
    public String cmd;
    /**
     * 错误码，0标识成功，非0失败
     */
    @SerializedName("error_no")
    public String error_no;
    /**
     * 错误描述
     */
    @SerializedName("error_msg")
    public String error_msg;
}
