package com.belritia.mqttserve.sdk.bean.magic;


/** Request body of RalsatiaSDK; serialized with Gson into the MQTT message. */
public class AddNoteBean extends BaseNote {
}
