/*
 * Hands the payload to the IMessagePush held by MessagePush, if one is set; otherwise the payload
 * is dropped.
 */
package com.belritia.mqttserve.sdk.push;

import com.belritia.mqttserve.sdk.net.Business;

public class DeviceMessageCallback implements Business {
    @Override
    public void handlerBusiness(String data) {
        if (MessagePush.getiMessagePush()!=null){
            MessagePush.getiMessagePush().deviceMessage(data);
        }
    }
}
