/*
 * Sends the raw JSON payload to getFileUrl on each listener registered with the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 获取文件url
 */
public class GetFileUrl implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Runs on the caller's thread in list order; with no listeners the payload is simply
        // discarded.
        for (IRalsatia callback : listenerList) callback.getFileUrl(json);
    }
}
