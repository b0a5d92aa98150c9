/*
 * Receives the code, message and parsed voice list, or the exception when the request fails.
 */
package com.altemex.unikar.karlibrary.network;

import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;

import java.util.List;

/**
 * Answer of getPronunciationPersonList.
 */
public interface PronunciationListCallback {
    void onResponse(int errorCode, String message, List<PronunciationPersonInfo> list);

    void onError(Exception e);
}
