/*
 * Callback pair for one cloud request: it receives either a parsed result or an error code and
 * message.
 */
package com.minonix.basic.net;

import com.minonix.basic.bean.ResultSupport;

/**
 * Answer of a cloud request.
 */
public interface ResultListener {
    void onSuccess(ResultSupport resultSupport);

    void onError(int errorCode, String errorMsg);
}
