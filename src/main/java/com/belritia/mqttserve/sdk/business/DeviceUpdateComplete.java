/*
 * Delivers the raw JSON payload to deviceUpdateComplete on each listener the shared
 * RalsatiaCallback instance holds when the message arrives.
 */
package com.belritia.mqttserve.sdk.business;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 设备更新结果获取是否更新完成
 */
public class DeviceUpdateComplete implements Business{
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Delivery is synchronous and in list order; if one listener throws, the remaining ones
        // are not called.
        for (IRalsatia callback : listenerList) callback.deviceUpdateComplete(json);
    }
}
