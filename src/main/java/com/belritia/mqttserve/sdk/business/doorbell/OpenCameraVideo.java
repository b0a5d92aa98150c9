/*
 * Forwards the JSON payload as is to openCameraVideo on each listener the shared RalsatiaCallback
 * instance holds.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 打开视频流
 */
public class OpenCameraVideo implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Delivery is synchronous and ordered; an empty list means nothing happens, and a throw
        // ends delivery early.
        for (IRalsatia callback : listenerList) callback.openCameraVideo(json);

    }
}
