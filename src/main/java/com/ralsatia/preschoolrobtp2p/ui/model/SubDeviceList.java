/*
 * Gson model for a sub-device list reply. It holds string error fields and one entry per device
 * giving its ids, names, connection type, version, URLs, picture and module, plus a selection
 * flag.
 */
package com.ralsatia.preschoolrobtp2p.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubDeviceList implements Serializable {

    @SerializedName("error_no")
    public String error_no;

    @SerializedName("error_msg")
    public String error_msg;

    /**
     * The field is named list, while the JSON key is sub_device_list.
     */
    @SerializedName("sub_device_list")
    public List<DeviceList> list;

    public static class DeviceList implements Serializable {

        @SerializedName("device_id")
        public String device_id;

        @SerializedName("device_name")
        public String device_name;

        @SerializedName("connect_type")
        public String connect_type;

        @SerializedName("device_type_id")
        public String device_type_id;

        @SerializedName("device_type_name")
        public String device_type_name;

        @SerializedName("device_version")
        public String device_version;

        /**
         * Unlike its neighbours, this field is camelCase; the annotation keeps the JSON key as
         * config_url.
         */
        @SerializedName("config_url")
        public String configUrl;

        @SerializedName("control_url")
        public String control_url;

        @SerializedName("control_version")
        public String control_version;

        @SerializedName("picture")
        public String picture;

        @SerializedName("module")
        public String module;

        /**
         * Not annotated, so Gson maps it by the name isSelect; it starts false.
         */
        public boolean isSelect;

    }
}
