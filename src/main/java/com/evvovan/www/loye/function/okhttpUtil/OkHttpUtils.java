/*
 * Owns the single OkHttpClient and a main-thread Handler. RequestCall uses the client to enqueue
 * requests and the Handler to hand results back. Every request passes through the server-setting
 * interceptor and a per-host in-memory cookie store. Timeouts are 15 s for connecting and 30 s for
 * reading and writing. post and get return fresh builders.
 */
package com.evvovan.www.loye.function.okhttpUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evvovan.www.loye.function.ServerSetting;
import com.evvovan.www.loye.function.okhttpUtil.builder.GetBuilder;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client: one OkHttp client that keeps the server's session cookies and goes
 * through the server setting; requests are built with {@link #post(Context)} / {@link #get(Context)}
 * and answer on the main thread.
 */
public class OkHttpUtils {

    /**
     * volatile makes the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile OkHttpUtils sInstance;
    private final OkHttpClient mOkHttpClient;
    /**
     * Network callbacks post through this Handler, so StringCallback methods run on the UI thread.
     */
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(ServerSetting.interceptor())
                .cookieJar(new SessionCookieJar())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static PostFormBuilder post(Context context) {
        return new PostFormBuilder();
    }

    public static GetBuilder get(Context context) {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    /** Keeps the cookies each host sets (the server's login session) for later requests. */
    static class SessionCookieJar implements CookieJar {
        /**
         * Cookies live only in memory and are keyed by exact host name, so they are gone when the
         * process ends.
         */
        private final Map<String, List<Cookie>> mStore = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> kept = mStore.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                mStore.put(url.host(), kept);
            }
            for (Cookie cookie : cookies) {
                // A new cookie replaces any kept cookie with the same name. The loop walks
                // backwards so that a removal does not skip the next entry.
                for (int i = kept.size() - 1; i >= 0; i--) {
                    if (kept.get(i).name().equals(cookie.name())) {
                        kept.remove(i);
                    }
                }
                kept.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> kept = mStore.get(url.host());
            List<Cookie> result = new ArrayList<>();
            if (kept != null) {
                for (Cookie cookie : kept) {
                    // OkHttp gives session cookies a far-future expiry, so they pass this check.
                    // Expired cookies are skipped here but stay in the store.
                    if (cookie.expiresAt() > System.currentTimeMillis()) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    }
}
