/*
 * Receives an SDK request's outcome: onSuccess with its result, or onError with a code and
 * message.
 */
package com.velnerex.basic.net;

import com.velnerex.basic.bean.ResultSupport;

/**
 * Answer of a request of the device SDK.
 */
public interface ResultAllListener {
    void onSuccess(ResultSupport resultSupport);

    void onError(int errorCode, String errorMsg);
}
