/*
 * Sends JSON, form-encoded and multipart requests through Retrofit and delivers outcomes to a
 * ResultListener. A request runs on an I/O thread, is converted to a JSONObject, and is passed
 * through a ResultBuilder. The ResultSupport is then observed on the main thread, where a success
 * code goes to onSuccess and every other code, or any exception, goes to onError. Live
 * subscriptions are grouped per tag in a shared map, so stopHttpRequest can cancel all requests of
 * one tag. init must run once before any request, because it creates the API, the map and the
 * context used for the network check.
 */
package com.minonix.basic.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.evvovan.www.loye.function.ServerSetting;
import com.google.gson.JsonParseException;
import com.minonix.appcommon.util.JsonUtil;
import com.minonix.appcommon.util.LogUtils;
import com.minonix.appcommon.util.NetUtils;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.ErrorCodeManager;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.NetworkError;
import com.minonix.basic.error.RequestError;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RetrofitRequest {
    public static final String TAG = "RetrofitRequest";
    /**
     * Null until init runs, so any request made before init fails.
     */
    private ApiService mApi;

    /**
     * The code reported for local and parse failures that are not network related. It is also the
     * default code in doFailure.
     */
    private static final int ERROR_JSON = -1;
    /**
     * The code reported when the device is offline, on HTTP error responses, and on timeouts.
     */
    private static final int ERROR_NET = -5001;


    /**
     * Created eagerly, and the constructor is private, so this is the only instance. It is still
     * unusable until init is called.
     */
    private static RetrofitRequest ourInstance = new RetrofitRequest();

    public static RetrofitRequest getInstance() {
        return ourInstance;
    }

    private Context mContext;
    /**
     * Maps a tag to the subscriptions currently running for it. Entries are added in onStart, and
     * subscriptions are removed from them when the request ends or is cancelled.
     */
    private Map<Object, CompositeSubscription> mSubscriptionMap;

    public void init(Context context) {
        mContext = context;
        //拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d(TAG, message, false);
            }
        });
        // BODY level logs full request and response bodies through LogUtils.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The logging interceptor is added first, so it is the outermost application interceptor.
        // The write timeout is twice the read and connect timeouts of 30 seconds, which allows for
        // slow uploads.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(ServerSetting.interceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // MyConverters is registered before Gson, so Retrofit asks it first. It claims only
        // JSONObject and Bitmap response types, and every other type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.github.com/")
                .client(okHttpClient)
                .addConverterFactory(new MyConverters())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mApi = retrofit.create(ApiService.class);
        mSubscriptionMap = new HashMap<>();
    }

    private RetrofitRequest() {

    }


    /**
     * Only post runs commonCheck, so it is the only path that reports an offline device or an
     * empty URL before sending.
     */
    public void post(final Object tag, final String url, Object baseHttp,
                     final HttpRequest.ResultBuilder<JSONObject> resultBuilder, final ResultListener listener) {
        if (!commonCheck(url, listener)) {
            return;
        }
        // The body object is serialized to JSON by JsonUtil and sent as application/json.
        String reqJson = JsonUtil.toJsonString(baseHttp);
        Log.d(TAG, "reqJson = " + reqJson + "; url = " + url);
        Observable<JSONObject> observable = mApi.post(url,
                RequestBody.create(MediaType.parse("application/json"), reqJson));
        doSubscribe(tag, observable, false, resultBuilder, listener);
    }

    private boolean commonCheck(String url, ResultListener listener) {
        NetError error = null;
        int code = ERROR_JSON;
        // The connectivity check comes first, so an offline device with an empty URL reports the
        // network error with code -5001, not the URL error.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            error = new NetworkError("当前网络不可用");
            code = ERROR_NET;
        } else if (TextUtils.isEmpty(url)) {
            error = new RequestError("请求连接为空!");
        }

        if (error != null) {
            deliverError(listener, code, error.getMessage());
            // Returning false tells the caller that the listener has already been told, so no
            // request is made.
            return false;
        }
        return true;
    }

    /**
     * Builds an application/x-www-form-urlencoded body. For example, {"q":"a b"} becomes "q=a+b".
     * Pairs are joined with "&" in the map's iteration order. A null or empty map sends an empty
     * body.
     */
    public void postForm(final Object tag, final String url, final Map<String, String> map,
                         final HttpRequest.ResultBuilder<JSONObject> resultBuilder, final ResultListener listener) {
        StringBuffer sb = new StringBuffer();
        if (map != null && !map.isEmpty()) {
            Iterator<String> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // String.valueOf turns a null value into the text "null" before encoding.
                sb.append(encodeForm(String.valueOf(key)) + "=" + encodeForm(String.valueOf(map.get(key))));
                if (iter.hasNext()) {
                    sb.append("&");
                }
            }
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), sb.toString());
        Observable<JSONObject> observable = mApi.post(url, body);
        doSubscribe(tag, observable, false, resultBuilder, listener);
    }


    /**
     * UTF-8 is always supported by the JVM, so the fallback that returns the raw text does not
     * occur in practice.
     */
    private static String encodeForm(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Sends a multipart request with two parts: the serialized object under "json" and the file
     * under "file".
     */
    public void update(final Object tag, final String url, final String filePath, final String fileType, Object baseHttp,
                       final HttpRequest.ResultBuilder<JSONObject> resultBuilder, final ResultListener listener) {
        Observable<JSONObject> observable = mApi.update(url, createReqJsonBody(baseHttp), createFileBody(filePath, fileType));
        doSubscribe(tag, observable, false, resultBuilder, listener);
    }

    private MultipartBody.Part createReqJsonBody(Object baseHttp) {
        String reqJson = JsonUtil.toJsonString(baseHttp);
        MultipartBody.Part reqJsonBody = MultipartBody.Part.createFormData("json", reqJson);
        return reqJsonBody;
    }

    /**
     * fileType is parsed as the part's media type. The part is named after the last segment of
     * filePath, and the file's bytes are read only when the request body is written.
     */
    protected MultipartBody.Part createFileBody(String filePath, String fileType) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(fileType), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return fileBody;
    }

    private static final class MyConverters extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                Annotation[] annotations, Retrofit retrofit) {
            // Retrofit compares the exact declared response type, so subclasses or generic
            // wrappers of these types are not matched here.
            if (type == JSONObject.class) {
                return JsonObjectConverter.INSTANCE;
            }
            if (type == Bitmap.class) {
                return BitmapConverter.INSTANCE;
            }
            // Returning null lets Retrofit try the next factory, Gson.
            return null;
        }

        static final class BitmapConverter implements Converter<ResponseBody, Bitmap> {
            static final BitmapConverter INSTANCE = new BitmapConverter();

            @Override
            public Bitmap convert(ResponseBody value) throws IOException {
                byte[] bytes = value.bytes();
                if (bytes == null) {
                    throw new IOException("response is null");
                }
                // decodeByteArray returns null for data it cannot decode. That case is raised as
                // an IOException so it reaches onError like any other failure.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IOException("fail to decode response");
                }
                return bitmap;
            }
        }

        static final class JsonObjectConverter implements Converter<ResponseBody, JSONObject> {
            static final JsonObjectConverter INSTANCE = new JsonObjectConverter();

            @Override
            public JSONObject convert(ResponseBody value) throws IOException {
                try {
                    // Reads the whole body as text before parsing, so a body that is not a JSON
                    // object fails here.
                    return new JSONObject(value.string());
                } catch (JSONException e) {
                    // Rethrown as Gson's JsonParseException, which doFailure recognises and
                    // reports with the default code and message.
                    throw new JsonParseException(e.getMessage());
                }
            }
        }
    }


    private <T> void doSubscribe(final Object tag, Observable<T> observable, boolean sync,
                                 final HttpRequest.ResultBuilder<T> resultBuilder, final ResultListener listener) {
        // With sync false, the first transformer subscribes upstream on the I/O scheduler, so the
        // HTTP call and buildResult both run there. The second transformer moves delivery to the
        // main thread. With sync true, both transformers pass the stream through unchanged. Every
        // caller in this class passes false.
        observable.compose(this.<T>applyScheduler(sync ? 0 : 1))
                .map(new Func1<T, ResultSupport>() {
                    @Override
                    public ResultSupport call(T t) {
                        // NetError can propagate out of this Func1 without being declared, so it
                        // is an unchecked exception. Throwing it ends the stream through onError.
                        return resultBuilder.buildResult(t);
                    }
                })
                .compose(this.<ResultSupport>applyScheduler(sync ? 0 : 2))
                .subscribe(new Subscriber<ResultSupport>() {

                    @Override
                    public void onStart() {
                        // Registers under the tag before the request starts, so stopHttpRequest
                        // can cancel it while it is still in flight.
                        addSubscription(tag, this);
                    }

                    @Override
                    public void onCompleted() {
                        removeSubscription(tag, this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cancelled request reports nothing to the listener. A listener
                        // exception is caught so the subscription is still removed below.
                        if (!this.isUnsubscribed()) {
                            try {
                                doFailure(e, listener);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        removeSubscription(tag, this);
                    }

                    @Override
                    public void onNext(ResultSupport resultSupport) {
                        // Drops a result that arrives after cancellation.
                        if (this.isUnsubscribed()) {
                            return;
                        }

                        if (listener == null) {
                            return;
                        }


                        // Any result code other than ErrorCodeManager.CODE_SUCCESS is routed to
                        // onError, even though the HTTP call itself succeeded.
                        if (isError(resultSupport)) {
                            dealCommonError(resultSupport, listener);
                        } else {
                            listener.onSuccess(resultSupport);
                        }
                    }

                });
    }

    private void dealCommonError(ResultSupport resultSupport, ResultListener listener) {
        // The locally mapped message for the code takes priority. The server's msg is used only
        // when ErrorCodeManager has none for this code.
        String message = ErrorCodeManager.getErrorMsg(resultSupport.getResult());
        if (message == null) {
            message = resultSupport.getMsg();
        }
        listener.onError(resultSupport.getResult(), message);
    }

    private void doFailure(Throwable throwable, ResultListener listener) {
        if (listener == null) {
            return;
        }
        // Defaults are code -1 and the generic connection-failure message. A JsonParseException
        // keeps both defaults. HTTP errors and timeouts keep the message but switch to code -5001.
        // NetError and unknown exceptions keep code -1 but get their own messages.
        String msg = "网络连接失败，请稍后重试";
        int code = ERROR_JSON;

        if (throwable != null) {
            if (throwable instanceof HttpException) {
                code = ERROR_NET;
            } else if (throwable instanceof JsonParseException) {
            } else if (throwable instanceof SocketTimeoutException || isTimeout(throwable.getMessage())) {
                code = ERROR_NET;
            } else if (throwable instanceof NetError) {
                msg = "内部异常，请稍后重试";
            } else {
                msg = "未知错误，请稍后重试";
            }
        }
        deliverError(listener, code, msg);
    }

    /**
     * 超时问题
     */
    private boolean isTimeout(String message) {
        boolean isTimeout = false;
        // Detects timeouts whose exception type is not SocketTimeoutException. For example, a
        // message of "connect timed out" matches. The match is case-sensitive, so "TIMEOUT" would
        // not.
        if (!TextUtils.isEmpty(message) &&
                (message.contains("timed out") ||
                        message.contains("Timed Out") ||
                        message.contains("Timeout"))) {
            isTimeout = true;
        }
        return isTimeout;
    }

    private void deliverError(ResultListener listener, int code, String message) {
        LogUtils.d(TAG, "deliverError code: " + code + "; message:" + message);
        // The error is always logged, but it is delivered only when a listener is present.
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    private boolean isError(ResultSupport resultSupport) {
        return resultSupport == null || resultSupport.getResult() != ErrorCodeManager.CODE_SUCCESS;
    }

    /**
     * 切换线程：1 在 io 线程订阅，2 在主线程观察，其他不切换
     */
    private <T> Observable.Transformer<T, T> applyScheduler(final int schedulerType) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                switch (schedulerType) {
                    case 1:
                        observable = observable.subscribeOn(Schedulers.io());
                        break;
                    case 2:
                        observable = observable.observeOn(AndroidSchedulers.mainThread());
                        break;
                    default:
                        break;
                }
                return observable;
            }
        };
    }

    /**
     * Removes the tag's entry before unsubscribing. Later onCompleted or onError calls then find
     * no composite and do nothing, and a new request with the same tag starts a fresh composite.
     */
    public void stopHttpRequest(Object tag) {
        CompositeSubscription compo = mSubscriptionMap.remove(tag);
        if (compo != null && !compo.isUnsubscribed()) {
            compo.unsubscribe();
        }
    }

    public void stopAllHttpRequest() {
        // Copies the values and clears the map before unsubscribing, so the unsubscribe calls run
        // against a detached list instead of the live map.
        List<CompositeSubscription> allCompo = new ArrayList<>(mSubscriptionMap.values());
        mSubscriptionMap.clear();
        for (CompositeSubscription compo : allCompo) {
            if (compo != null && !compo.isUnsubscribed()) {
                compo.unsubscribe();
            }
        }
    }


    private void removeSubscription(Object tag, Subscription sub) {
        CompositeSubscription compo = mSubscriptionMap.get(tag);
        if (compo != null) {
            compo.remove(sub);
        }
    }

    /**
     * Creates the tag's composite lazily, so a map entry exists only for tags that have had at
     * least one request started.
     */
    private void addSubscription(Object tag, Subscription sub) {
        CompositeSubscription compo = mSubscriptionMap.get(tag);
        if (compo == null) {
            compo = new CompositeSubscription();
            mSubscriptionMap.put(tag, compo);
        }
        compo.add(sub);
    }

    public static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
