/*
 * Forwards the JSON text, unparsed, to setDelaySwitch on each IRalsatia listener.
 */
package com.belritia.mqttserve.sdk.business.equipment;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class SetDelaySwitch implements Business{

    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Calls go in list order; an exception from one listener skips the rest.
        for (IRalsatia callback : listenerList) callback.setDelaySwitch(json);
    }
}
