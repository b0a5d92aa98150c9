/*
 * Lazily built singleton holding one Retrofit instance over one OkHttp client, plus a cache of
 * service proxies keyed by interface. Every request passes through ServerSetting's interceptor,
 * with 15 s connect and 30 s read timeouts. Replies are parsed with Gson and can be returned as
 * Retrofit Calls or as RxJava 2 types.
 */
package com.prirara.publiclib.network;

import com.evvovan.www.loye.function.ServerSetting;
import com.prirara.publiclib.constants.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit holder of the robot app's web services (base: the app server, Constants.IP_STATIC_ADR). */
public class NetworkClient {
    private static NetworkClient instance;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private NetworkClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ServerSetting.interceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.IP_STATIC_ADR + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized NetworkClient getInstance() {
        if (instance == null) instance = new NetworkClient();
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> cls) {
        Object s = services.get(cls);
        if (s == null) {
            s = retrofit.create(cls);
            services.put(cls, s);
        }
        return (T) s;
    }
}
