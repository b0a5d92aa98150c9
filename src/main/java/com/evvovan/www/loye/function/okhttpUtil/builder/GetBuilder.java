/*
 * Collects a URL and ordered query parameters, then builds a GET RequestCall with id 0.
 */
package com.evvovan.www.loye.function.okhttpUtil.builder;

import com.evvovan.www.loye.function.okhttpUtil.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET with its parameters in the query. */
public class GetBuilder {

    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public RequestCall build() {
        // HttpUrl.parse returns null for a missing or malformed address, so url must be set to a
        // valid address before build.
        HttpUrl.Builder url = HttpUrl.parse(mUrl).newBuilder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            // addQueryParameter encodes the value, so callers pass raw text. Because params is a
            // map, a repeated key keeps only its last value.
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(new Request.Builder().url(url.build()).get().build(), 0);
    }
}
