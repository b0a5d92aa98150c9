/*
 * Single callback that DeviceMessageCallback uses to deliver raw device message strings.
 */
package com.belritia.mqttserve.sdk.push;

/**
 * 消息推送类，给上层引用使用
 */
public interface IMessagePush {
    void deviceMessage(String msg); //设备消息
}
