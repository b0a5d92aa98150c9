/*
 * Single posting contract, which BasicServiceImpl implements by wrapping the data in a BaseHttp
 * envelope.
 */
package com.minonix.sdk.base.base;

import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Sends one action with its data to a cloud address.
 */
public interface PlusBaseService {
    void post(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener);
}
