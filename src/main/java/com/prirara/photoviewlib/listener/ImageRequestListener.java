/*
 * Implemented by ImageRequest, which posts the reply on the default EventBus instead of returning
 * it.
 */
package com.prirara.photoviewlib.listener;

/** Asks the app server for the cloud-storage upload settings (answered as an EventBus CallbackInfo). */
public interface ImageRequestListener {
    void requestQINIUConfig(String userId, String token, int type);
}
