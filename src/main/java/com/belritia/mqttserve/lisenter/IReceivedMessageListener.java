/*
 * Callback contract for handing over each received message.
 */
package com.belritia.mqttserve.lisenter;

import com.belritia.mqttserve.bean.ReceivedMessage;

public interface IReceivedMessageListener {
    /**
     * 收到消息调用
     *
     */
    void onMessageReceived(ReceivedMessage message);
}
