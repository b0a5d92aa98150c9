/*
 * Receives the code, message and a map from number string to text, or a failure exception.
 */
package com.altemex.unikar.karlibrary.network;

import java.util.Map;

/**
 * Answer of queryResourceText: number to text.
 */
public interface ResourceTextCallback {
    void onResponse(int errorCode, String message, Map<String, String> texts);

    void onError(Exception e);
}
