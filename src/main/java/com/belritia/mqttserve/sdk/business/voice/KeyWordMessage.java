/*
 * Passes one raw payload, unchanged, to keyWordMessage on each listener in the shared
 * RalsatiaCallback list, in list order.
 */
package com.belritia.mqttserve.sdk.business.voice;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class KeyWordMessage implements Business {

    @Override
    public void handlerBusiness(String data) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();

        // An empty list drops the payload silently.
        for (IRalsatia list:listenerList){
            list.keyWordMessage(data);
        }
    }
}
