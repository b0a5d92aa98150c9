/*
 * Declares a single callback, h5Callback, that receives a String message.
 */
package com.belritia.mqttserve.sdk;

public interface H5Control {
    void h5Callback(String msg);
}
