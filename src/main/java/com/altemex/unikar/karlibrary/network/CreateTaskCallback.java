/*
 * Receives the reply code, message and new voice info, or a failure exception.
 */
package com.altemex.unikar.karlibrary.network;

import com.altemex.unikar.karlibrary.model.CttsTaskInfo;

/**
 * Answer of createTtsTask.
 */
public interface CreateTaskCallback {
    void onResponse(int errorCode, String message, CttsTaskInfo info);

    void onError(Exception e);
}
