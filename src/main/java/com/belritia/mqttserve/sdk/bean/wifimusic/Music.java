/*
 * Holds a single user_id string, keyed by the field name because no annotation renames it.
 */
package com.belritia.mqttserve.sdk.bean.wifimusic;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class Music {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
