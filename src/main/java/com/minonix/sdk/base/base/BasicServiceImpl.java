/*
 * Base for the model classes. Both post overloads wrap the data in a BaseHttp envelope, which
 * reads the stored app, account and device values at that moment. They then pass it to HttpRequest
 * together with the stored context.
 */
package com.minonix.sdk.base.base;

import android.content.Context;

import com.minonix.basic.net.BaseHttp;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Base of the cloud models: holds the context the requests are tagged with.
 */
public class BasicServiceImpl implements PlusBaseService {
    /**
     * Passed to every HttpRequest.post call; subclasses can read it.
     */
    protected Context context;

    public BasicServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void post(String url, String action, JuanReqData req, HttpRequest.ResultBuilder resultBuilder, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, req), resultBuilder, listener);
    }

    /** Posts with the object data builder: the answer's "data" must be a JSON object. */
    public void post(String url, String action, JuanReqData req, ResultListener listener) {
        HttpRequest.post(context, url, new BaseHttp(action, req), listener);
    }
}
