package com.belritia.mqttserve.sdk.bean.profession;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class ModifyTimer {
}
