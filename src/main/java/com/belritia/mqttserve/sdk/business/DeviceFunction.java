/*
 * Forwards a JSON payload untouched to deviceFunction on each listener registered with the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class DeviceFunction implements Business{
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Each call runs on the caller's thread in list order; a throwing listener stops delivery
        // to later ones.
        for (IRalsatia callback : listenerList) callback.deviceFunction(json);

    }
}
