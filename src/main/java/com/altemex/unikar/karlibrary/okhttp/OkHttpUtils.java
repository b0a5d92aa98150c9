/*
 * Sends form or multipart POSTs asynchronously through one shared OkHttpClient, or through a
 * caller-supplied one. Every request goes through enqueue. enqueue calls onBefore on the calling
 * thread, then posts exactly one of onError or onResponse to the main looper, followed by onAfter.
 * The body is read fully on the OkHttp worker thread, so callbacks get a ready String. The
 * caller's tag is passed to every callback and is also set as the OkHttp request tag.
 */
package com.altemex.unikar.karlibrary.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvovan.www.loye.function.ServerSetting;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form and multipart POSTs of the robot app; the answers come back on the main thread, the body
 * as a String.
 */
public class OkHttpUtils {
    /**
     * Lazily created shared instance; getInstance() is synchronized, so concurrent first calls
     * build only one.
     */
    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient;
    /**
     * Bound to the main looper, so every callback except onBefore runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        // newBuilder keeps the given client's settings and shares its connection pool and
        // dispatcher. It then adds ServerSetting's interceptor, so requests from every instance
        // pass through it.
        mClient = client.newBuilder().addInterceptor(ServerSetting.interceptor()).build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils(new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build());
        }
        return sInstance;
    }

    /** A client with its own settings (e.g. a timeout) for one kind of request. */
    public static OkHttpUtils getInstance(OkHttpClient client) {
        // Builds a new wrapper on every call without caching; keep and reuse the result for
        // repeated requests.
        return new OkHttpUtils(client);
    }

    public void postAsyn(Context context, Object tag, String url, Map<String, String> params, OkCallBack callBack) {
        // Sends params as a URL-encoded form. A null map gives an empty form, and a null value is
        // sent as an empty string, since FormBody rejects nulls.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(form.build()).build(), tag, callBack);
    }

    public void postAsynWithFile(Context context, Object tag, String url, Map<String, String> params,
                                 Map<String, File> files, OkCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addParams(body, params);
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                addFile(body, e.getKey(), e.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), tag, callBack);
    }

    /** Multipart POST; files maps a part name to a file path, headers go on the request. */
    public void postAsynWithPicAndHeader(Context context, Object tag, String url, Map<String, String> params,
                                         Map<String, String> files, Map<String, String> headers, OkCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addParams(body, params);
        if (files != null) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                // Paths become File objects without a check; a missing file fails when OkHttp
                // writes the body and reaches onError through onFailure.
                addFile(body, e.getKey(), new File(e.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(url).tag(tag).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header, unlike addHeader, replaces any value already set under that name.
                request.header(e.getKey(), e.getValue());
            }
        }
        enqueue(request.build(), tag, callBack);
    }

    private static void addParams(MultipartBody.Builder body, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
    }

    private static void addFile(MultipartBody.Builder body, String name, File file) {
        // Each file is sent under its own file name with the generic binary content type, whatever
        // its real type.
        body.addFormDataPart(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private void enqueue(final Request request, final Object tag, final OkCallBack callBack) {
        // Runs synchronously on the caller's thread before the request is queued, so it may touch
        // the UI only when called from the main thread.
        callBack.onBefore(request, tag);
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure has no response, so onError gets null for it.
                        callBack.onError(call, null, e, tag);
                        callBack.onAfter(tag);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String text = null;
                IOException error = null;
                try {
                    // The body streams from the network, so it is read here, off the main thread;
                    // string() also closes it.
                    text = response.body().string();
                    // A non-2xx reply still has its body read but is reported as an error. For
                    // example, a 404 gives IOException("HTTP 404"), and the body text is dropped.
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    error = e;
                }
                final String body = text;
                final IOException failure = error;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callBack.onError(call, response, failure, tag);
                        } else {
                            callBack.onResponse(body, tag);
                        }
                        // onAfter always follows the outcome callback, for both errors and
                        // successes.
                        callBack.onAfter(tag);
                    }
                });
            }
        });
    }

    public interface OkCallBack {
        void onBefore(Request request, Object tag);

        void onAfter(Object tag);

        void onError(Call call, Response response, Exception e, Object tag);

        /**
         * response is the body String, typed as Object.
         */
        void onResponse(Object response, Object tag);
    }
}
