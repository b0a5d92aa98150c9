/*
 * Has the same two fields as BaseCCMessage, declared again rather than inherited, so a change to
 * one class does not reach the other.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class CCMessage {
    private String device_id;
    private String user_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
