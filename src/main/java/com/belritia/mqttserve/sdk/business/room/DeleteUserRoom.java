/*
 * Passes a delete-user-room message, as unparsed JSON, to each listener in RalsatiaCallback's
 * list, in list order.
 */
package com.belritia.mqttserve.sdk.business.room;

import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatia;
import com.belritia.mqttserve.sdk.net.Business;

import java.util.ArrayList;

public class DeleteUserRoom implements Business{

    @Override
    public void handlerBusiness(String json) {
        ArrayList<IRalsatia> listenerList = RalsatiaCallback.getInstance().getListenerList();
        // With no listeners registered, the message is dropped without error.
        for (IRalsatia callback : listenerList) callback.deleteUserRoom(json);
    }
}
