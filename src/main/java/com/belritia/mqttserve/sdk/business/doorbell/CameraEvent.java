/*
 * Delivers the raw JSON payload to getCameraEvent on each listener the shared RalsatiaCallback
 * instance holds at call time.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class CameraEvent implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // With no listeners nothing happens; otherwise each is called in turn, and a throw ends
        // the loop early.
        for (IRalsatia callback : listenerList) callback.getCameraEvent(json);
    }
}
