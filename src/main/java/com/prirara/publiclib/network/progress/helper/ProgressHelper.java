/*
 * Adds upload and download progress reporting to OkHttp. On the response side, a network
 * interceptor swaps every response body for a ProgressResponseBody that reports to the listener as
 * bytes are read. On the request side, a RequestBody is wrapped so that its writes report to the
 * listener. Both must be wired before the client is built or the request is sent.
 */
package com.prirara.publiclib.network.progress.helper;

import com.prirara.publiclib.network.progress.listener.ProgressListener;
import com.prirara.publiclib.network.progress.listener.ProgressRequestBody;
import com.prirara.publiclib.network.progress.listener.ProgressResponseBody;

import io.bugtags.agent.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ProgressHelper {
    public static OkHttpClient.Builder addProgressResponseListener(OkHttpClient.Builder client, final ProgressListener progressRequestListener){
        client.addNetworkInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response originalResponse = chain.proceed(request);
                // The wrapped body is set through the instrumentation helper, not on the builder
                // directly; progress fires only while the caller reads the body.
                return OkHttp3Instrumentation.body(originalResponse.newBuilder(),
                        new ProgressResponseBody(originalResponse.body(), progressRequestListener))
                        .build();
            }
        });
        // Returns the same builder for chaining; the caller still has to build it.
        return client;
    }

    public static ProgressRequestBody addProgressRequestListener(RequestBody request, final ProgressListener progressRequestListener){
        return new ProgressRequestBody(request,progressRequestListener);
    }
}
