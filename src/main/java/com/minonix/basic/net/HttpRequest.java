/*
 * A static entry point that forwards every request to the RetrofitRequest singleton. It passes the
 * string form of the Context as the tag, so all requests made from one context can later be
 * cancelled together. init must be called before any request, because it builds the client and the
 * subscription map the other calls use.
 */
package com.minonix.basic.net;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;

import java.util.Map;

public class HttpRequest {

    /**
     * Implementations map the converted response to a ResultSupport. A thrown NetError reaches the
     * listener through the failure path, not through onSuccess.
     */
    public abstract static class ResultBuilder<T> {
        protected abstract ResultSupport buildResult(T response) throws NetError;

    }

    public static void init(Context context){
        RetrofitRequest.getInstance().init(context);
    }


    public static void post(Context context, String url, Object baseHttp, ResultBuilder resultBuilder, ResultListener listener) {
        RetrofitRequest.getInstance().post(String.valueOf(context),url,baseHttp,resultBuilder,listener);
    }


    /**
     * Defaults to the shared object builder, so the response's "data" must be a JSON object or
     * absent.
     */
    public static void post(Context context, String url, Object jsonObject, ResultListener listener) {
        post(context, url, jsonObject, DataBuilder.getObjectDataBuilder(), listener);
    }

    public static void postForm(Context context, String url, Map<String, String> jsonObject, ResultBuilder resultBuilder, ResultListener listener) {
        RetrofitRequest.getInstance().postForm(String.valueOf(context),url,jsonObject,resultBuilder,listener);
    }

    public static void update(Context context, String url, String filePath, String fileType, Object baseHttp, ResultBuilder resultBuilder, ResultListener listener) {
        RetrofitRequest.getInstance().update(String.valueOf(context),url,filePath,fileType,baseHttp,resultBuilder,listener);
    }

    /**
     * Cancels only the requests submitted with this same context, matched by the identical
     * String.valueOf tag.
     */
    public static void stopHttpRequest(Context context) {
        RetrofitRequest.getInstance().stopHttpRequest(String.valueOf(context));
    }

    public static void stopAllHttpRequest() {
        RetrofitRequest.getInstance().stopAllHttpRequest();
    }

}
