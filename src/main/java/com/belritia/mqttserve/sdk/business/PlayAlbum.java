/*
 * Sends the incoming JSON payload, unparsed, to playAlbum on each listener in the shared
 * RalsatiaCallback list.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class PlayAlbum implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Runs synchronously in list order; with no listeners the payload is dropped, and an
        // exception stops later deliveries.
        for (IRalsatia callback : listenerList) callback.playAlbum(json);
    }
}
