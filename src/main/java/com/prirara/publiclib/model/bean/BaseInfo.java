package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：返回数据基类 </p>
 */
public class BaseInfo implements Serializable {
    //发送方ID
    @SerializedName("from_id") public String from_id;
    //发送方类型
    @SerializedName("from_type") public String from_type;
    //接收方ID
    @SerializedName("to_id") public String to_id;
    //接收方类型
    @SerializedName("to_type") public String to_type;

    //命令码
    @SerializedName("cmd") public String cmd;
    //返回错误码 0(正常) 非0（错误）
    @SerializedName("error_no") public String error_no;
    //异常信息描述
    @SerializedName("error_msg") public String error_msg;

}
