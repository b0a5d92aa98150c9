/*
 * Hands the JSON payload, unparsed, to getDeviceConfig on every listener held by the shared
 * RalsatiaCallback instance.
 */
package com.belritia.mqttserve.sdk.business.doorbell;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

/**
 * 获取设备配置
 */
public class DeviceConfig implements Business {
    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // Each listener gets the same string in list order; delivery stops at the first listener
        // that throws.
        for (IRalsatia callback : listenerList) callback.getDeviceConfig(json);
    }
}
