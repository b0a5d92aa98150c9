/*
 * Receives the code, message and parsed task status, or the exception on failure.
 */
package com.altemex.unikar.karlibrary.network;

import com.altemex.unikar.karlibrary.model.TtsTaskStatus;

/**
 * Answer of queryTtsTaskStatus.
 */
public interface TaskStatusCallback {
    void onResponse(int errorCode, String message, TtsTaskStatus status);

    void onError(Exception e);
}
