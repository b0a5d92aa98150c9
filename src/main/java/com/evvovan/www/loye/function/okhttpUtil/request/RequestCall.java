/*
 * Pairs an OkHttp request with an id and sends it asynchronously on the shared client. The outcome
 * is posted through the shared Handler, so the callback runs on the main thread.
 */
package com.evvovan.www.loye.function.okhttpUtil.request;

import android.os.Handler;

import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** A built request; {@link #execute(StringCallback)} sends it. */
public class RequestCall {

    private final Request mRequest;
    private final int mId;

    public RequestCall(Request request, int id) {
        mRequest = request;
        mId = id;
    }

    public void execute(final StringCallback callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, mId);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException naming the code and URL, so
                        // callers see it through onError.
                        onFailure(call, new IOException("HTTP " + response.code() + " " + call.request().url()));
                        return;
                    }
                    // The body is read fully here on OkHttp's thread before posting, because it
                    // cannot be read once the response is closed.
                    final String body = response.body().string();
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, mId);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    // The response is closed on every path, failures included, which releases its
                    // connection.
                    response.close();
                }
            }
        });
    }
}
