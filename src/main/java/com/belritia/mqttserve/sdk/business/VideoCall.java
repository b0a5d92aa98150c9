/*
 * Hands a JSON payload as is to videoCall on every listener in the shared RalsatiaCallback list.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class VideoCall implements Business{
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Delivery follows list order and is synchronous; an exception in one listener skips all
        // later listeners.
        for (IRalsatia callback : listenerList) callback.videoCall(json);
    }
}
