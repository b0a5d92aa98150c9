/*
 * Single-method interface receiving a result code and a message string.
 */
package com.telderia.cms.listener;

/**
 * Callback the CMS library calls with a device's answer to a command.
 */
public interface ElreriaCmsMessageListener {
    void onMessage(int result, String message);
}
