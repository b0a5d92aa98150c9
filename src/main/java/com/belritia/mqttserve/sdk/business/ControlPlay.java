/*
 * Handles one incoming JSON payload by handing it, unchanged, to controlPlay on each listener held
 * by the shared RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class ControlPlay implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Runs synchronously in list order; an empty list does nothing, and an exception from one
        // listener skips the rest.
        for (IRalsatia callback : listenerList) callback.controlPlay(json);
    }
}
