/*
 * Single-method callback. Its parameter is the entity CallbackInfo, which has the same simple
 * name, so callers fully qualify one of the two.
 */
package com.prirara.photoviewlib.listener;

/** Told the result of a photo-service call. */
public interface CallbackInfo {
    void onCallback(com.prirara.photoviewlib.entity.CallbackInfo info);
}
