/*
 * Passes one raw payload, unchanged, to getServerVoiceKeyWord on each listener in the shared
 * RalsatiaCallback list, in list order.
 */
package com.belritia.mqttserve.sdk.business.voice;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class ServerVoiceKeyWord implements Business {

    @Override
    public void handlerBusiness(String data) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();

        // With no listeners registered, the payload is simply dropped.
        for (IRalsatia list:listenerList){
            list.getServerVoiceKeyWord(data);
        }

    }
}
