/*
 * Gson-mapped reply listing the users of one device: a device_id plus a user_list array parsed
 * into DeviceUserBean entries, with isSuccessful reading the inherited error_no.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * <p>描述：用户设备 </p>
 */

public class DeviceUserList extends com.belritia.mqttserve.bean.BaseInfo {
    @SerializedName("device_id")
    public String device_id;
    @SerializedName("user_list")
    public ArrayList<DeviceUserBean> deviceUserBean;

    /**
     * Only the exact string "0" counts as success, so a null, absent or padded error_no gives
     * false. The literal is the receiver, so a null field cannot throw.
     */
    public boolean isSuccessful() {
        return "0".equals(error_no);
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public ArrayList<DeviceUserBean> getDeviceUserBeen() {
        return deviceUserBean;
    }

    public void setDeviceUserBeen(ArrayList<DeviceUserBean> deviceUserBeen) {
        this.deviceUserBean = deviceUserBeen;
    }

    /**
     * Non-static inner class, so each entry holds a reference to an enclosing DeviceUserList;
     * is_owner stays the raw string as sent.
     */
    public class DeviceUserBean extends com.belritia.mqttserve.bean.BaseInfo {
        @SerializedName("is_owner")
        public String is_owner;
        @SerializedName("user_name")
        public String user_name;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("image_url")
        public String image_url;    //头像地址
    }
}
