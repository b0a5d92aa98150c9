/*
 * Delivers the raw JSON payload to setDeviceConfig on every listener registered with the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 设置设备配置
 */
public class SetDeviceConfig implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // No parsing or validation happens here; each listener gets the same string in list order,
        // and a throw stops the rest.
        for (IRalsatia callback : listenerList) callback.setDeviceConfig(json);
    }
}
