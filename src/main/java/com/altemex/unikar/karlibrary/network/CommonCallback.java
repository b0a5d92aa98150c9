/*
 * Receives the reply code and message, or the failure exception.
 */
package com.altemex.unikar.karlibrary.network;


/**
 * Answer {errorCode, message} of a TTS request.
 */
public interface CommonCallback {
    void onResponse(int errorCode, String message);

    void onError(Exception e);
}
