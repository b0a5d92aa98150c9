/*
 * Receives the code, message and local file path, or a failure exception.
 */
package com.altemex.unikar.karlibrary.network;


/**
 * Answer of getAuditionStream: the path of the saved preview audio.
 */
public interface GetAuditionStreamCallback {
    void onResponse(int errorCode, String message, String path);

    void onError(Exception e);
}
