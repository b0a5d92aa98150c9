/*
 * Hands the JSON payload, untouched, to startWatchCamera on each listener held by the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 开始查看回调
 */
public class StartWatchCamera implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Calls run in list order on the calling thread; a listener that throws keeps later
        // listeners from being called.
        for (IRalsatia callback : listenerList) callback.startWatchCamera(json);
    }
}
