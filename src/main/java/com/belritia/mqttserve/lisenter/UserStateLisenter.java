/*
 * Callback contract for connection events: completion (with a reconnect flag), loss, failed
 * attempts, logical MQTT disconnects and physical network loss.
 */
package com.belritia.mqttserve.lisenter;

public interface UserStateLisenter {
    void connectComplete(boolean reconnect, String serverURI);

    void connectionLost(Throwable cause);

    void connectFailed(Throwable exception);

    /**
     * 连接断开（逻辑断开，MQTT断开了，但是socket没断开。）
     */
    void mqttDisconnect();

    /**
     * 网络断开（物理断开，socket断开）
     * @param exception
     */
    void netLost(Throwable exception);
}
