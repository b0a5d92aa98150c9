/*
 * Gson shape of a device state push with the same keys as CameraEventPushInfo.
 */
package com.prirara.publiclib.model.bean;

import com.google.gson.annotations.SerializedName;


/** Device state push (device_state) as MessageManager parses it. */
public class DeviceStateInfo {
    /**
     * Named exactly like its JSON key, so it needs no annotation.
     */
    private String device_id;
    @SerializedName("notice_msg")
    private String noticeMsg;
    /**
     * Kept as raw text: a JSON object under pay_load would not parse into this field, so callers
     * must decode the string themselves.
     */
    @SerializedName("pay_load")
    private String payLoad;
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

    public String getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(String payLoad) {
        this.payLoad = payLoad;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
