/*
 * Passes the JSON payload unchanged to closeCameraAudio on every listener registered with the
 * shared RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class CloseCameraAudio implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Listeners run in list order on the calling thread; one that throws keeps the rest from
        // seeing the payload.
        for (IRalsatia callback : listenerList) callback.closeCameraAudio(json);
    }
}
