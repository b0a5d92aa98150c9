/*
 * Forwards the raw JSON payload to getDeviceTime on every listener registered with the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class GetDeviceTime implements Business{

    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Listeners are called in list order on the calling thread, so a slow listener delays the
        // ones after it.
        for (IRalsatia callback : listenerList) callback.getDeviceTime(json);

    }
}
