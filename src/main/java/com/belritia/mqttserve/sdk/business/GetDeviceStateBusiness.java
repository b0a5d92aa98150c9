/*
 * Hands a JSON payload unchanged to getDeviceState on each listener in the shared RalsatiaCallback
 * list, without reading its content.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 获取设备状态
 */
public class GetDeviceStateBusiness implements Business{
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // An empty listener list means nothing happens; a listener that throws ends the loop for
        // the rest.
        for (IRalsatia callback : listenerList) callback.getDeviceState(json);

    }
}
