/*
 * Passes the JSON payload unchanged to qrCodeLogin on every listener held by the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class QrCodeLogin implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Each listener gets the same string in list order; a throwing listener prevents delivery
        // to those after it.
        for (IRalsatia callback : listenerList) callback.qrCodeLogin(json);

    }
}
