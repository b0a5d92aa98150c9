/*
 * Gson model for a device data reply: string error fields, a user id and a list of name and value
 * pairs.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceDataInfo implements Serializable {

    @SerializedName("error_no")
    public String error_no;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("user_id")
    public String user_id;

    /**
     * The Java name data differs from the JSON key data_value; only the annotation has to match
     * the reply.
     */
    @SerializedName("data_value")
    public List<DataBody> data;

    public static class DataBody implements Serializable {

        @SerializedName("name")
        public String name;

        @SerializedName("value")
        public String value;
    }
}
