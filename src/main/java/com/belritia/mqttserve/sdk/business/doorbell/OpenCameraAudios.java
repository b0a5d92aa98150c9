/*
 * Passes the incoming JSON payload unchanged to openCameraAudio on every listener in the shared
 * RalsatiaCallback list.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class OpenCameraAudios implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Listeners are called one at a time in list order; an exception from one skips all later
        // listeners.
        for (IRalsatia callback : listenerList) callback.openCameraAudio(json);
    }
}
