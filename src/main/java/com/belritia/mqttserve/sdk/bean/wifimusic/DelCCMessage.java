/*
 * Extends BaseCCMessage with one msg_id string, null until set, read and written through
 * accessors.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;

public class DelCCMessage extends BaseCCMessage{
    public String msg_id;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
