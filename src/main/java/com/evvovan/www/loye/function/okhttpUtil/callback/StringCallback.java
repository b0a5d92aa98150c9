/*
 * Receives a request's outcome: onError with the call and exception, or onResponse with the body
 * text. Both carry the request id.
 */
package com.evvovan.www.loye.function.okhttpUtil.callback;

import okhttp3.Call;

/** The answer of a request as text, delivered on the main thread. */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
