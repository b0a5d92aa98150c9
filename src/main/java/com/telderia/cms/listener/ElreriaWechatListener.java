/*
 * Single-method interface receiving an event type, a device id and a message.
 */
package com.telderia.cms.listener;

/**
 * Callback the CMS library calls with intercom events.
 */
public interface ElreriaWechatListener {
    void onMessage(int type, String deviceId, String message);
}
