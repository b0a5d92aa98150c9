/*
 * Gson shape of a camera event push. The pay_load object is parsed straight into an
 * AlertEventBean, unlike DeviceStateInfo, where it stays a string.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;


/** Camera event push with its alert event as payload. */
public class CameraEventPushInfo {
    /**
     * Named exactly like its JSON key, so it needs no annotation, and its accessors keep the
     * underscore.
     */
    private String device_id;
    @SerializedName("notice_msg")
    private String noticeMsg;
    @SerializedName("pay_load")
    private AlertEventBean payLoad;
    private String state;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public AlertEventBean getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(AlertEventBean payLoad) {
        this.payLoad = payLoad;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
