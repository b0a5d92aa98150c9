/*
 * Event-bus message carrying a type string and an optional payload; receivers check type to tell
 * events apart and read data for details.
 */
package com.prirara.publiclib.base;

import android.support.annotation.NonNull;

/**
 * 基础事件总线类
 * <p>
 * 如果有通用的 type ,可放在这里
 */
public class BaseEventMessage<T> {


    //action
    public static final String TYPE_CONFIG_WIFI = "config_wifi";

    public static final String TYPE_DEVICE_ONLINE = "fgtv_type_device_online";
    public static final String TYPE_DEVICE_OFFLINE = "fgtv_type_device_offline";

    /**
     * Unlike the final TYPE_ constants above, these EVENT_ fields are not final: any code can
     * reassign them, and they cannot be case labels in a switch on type.
     */
    public static String EVENT_LOGIN = "login";
    public static String EVENT_LOGOUT = "logout";
    public static String EVENT_UPDATA_DEVICE_LIST = "device_list";
    public static String EVENT_UPDATA_SENSE = "sense_update";
    public static String EVENT_UPDATA_VERSION = "version_update";
    public static String EVENT_GET_FUNCTION_NAME = "get_function_name";
    public static String EVENT_GET_EVENT_NAME = "get_event_name";
    public static String EVENT_GET_STATUS_NAME = "get_statue_name";


    public T data;

    public String type;

    /**
     * Leaves data null, for events that need no payload.
     */
    public BaseEventMessage(String type) {
        this.type = type;
    }

    public BaseEventMessage(@NonNull String type, T data) {
        this.type = type;
        this.data = data;
    }
}
