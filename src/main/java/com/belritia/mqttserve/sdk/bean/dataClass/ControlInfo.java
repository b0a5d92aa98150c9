package com.belritia.mqttserve.sdk.bean.dataClass;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class ControlInfo {
}
