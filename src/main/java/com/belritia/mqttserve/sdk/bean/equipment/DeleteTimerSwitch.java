package com.belritia.mqttserve.sdk.bean.equipment;

/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class DeleteTimerSwitch extends AbsRadioCmdBean {
}
