/*
 * Passes a JSON payload as is to setDeviceTime on every listener in the shared RalsatiaCallback
 * list; nothing is parsed here.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class DeviceTime implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // With no listeners registered the payload is silently dropped; otherwise calls happen one
        // after another in list order.
        for (IRalsatia callback : listenerList) callback.setDeviceTime(json);
    }
}
