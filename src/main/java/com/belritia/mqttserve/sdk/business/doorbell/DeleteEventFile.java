/*
 * Forwards the raw JSON payload to deleteEventFile on each listener in the shared RalsatiaCallback
 * list, without inspecting it.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 删除事件文件
 */
public class DeleteEventFile implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Calls are synchronous and ordered; an empty list drops the message and a throwing
        // listener stops the rest.
        for (IRalsatia callback : listenerList) callback.deleteEventFile(json);
    }
}
