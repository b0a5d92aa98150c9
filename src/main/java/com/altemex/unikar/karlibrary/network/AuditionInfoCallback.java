/*
 * Receives the audition reply code, message and parsed info, or the exception when the request
 * fails.
 */
package com.altemex.unikar.karlibrary.network;

import com.altemex.unikar.karlibrary.model.AuditionInfo;

/**
 * Answer of getAuditionInfo.
 */
public interface AuditionInfoCallback {
    void onResponse(int errorCode, String message, AuditionInfo info);

    void onError(Exception e);
}
