/*
 * RxJava 2 helpers for caching. Readers turn a stored JSON string into an Observable, and
 * transformers write each passing item as JSON, paired by key and store. setCacheOnSP writes the
 * default preferences file that getCacheFromSP reads, and cache writes the ACache entries that
 * fromCache reads. Missing data completes without emitting.
 */
package com.prirara.publiclib.rx;

import android.support.annotation.NonNull;

import com.belritia.mqttserve.utils.GsonUtils;
import com.google.gson.Gson;
import com.prirara.publiclib.model.cache.ACache;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.SharedUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RxUtils {
    /**
     * T - type,从缓存转成T
     */
    public static <T> Observable<T> fromCache(String k, Class<T> type) {
        return Observable.just(k).flatMap(new Function<String, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(@NonNull String s) throws Exception {
                // Gson returns null for null or empty input, and that case completes empty because
                // RxJava 2 forbids emitting null. Malformed JSON throws and reaches onError. The
                // lookup runs on the io scheduler.
                Gson gson = new Gson();
                T t = gson.fromJson(ACache.getInstance().getString(s), type);
                return t == null ? Observable.<T>empty() : Observable.just(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static <T> Observable<List<T>> getCacheFromSP(@NonNull final String k, final Class<T> tClass) {

        // No scheduler is set, so the preferences read runs on the subscribing thread.
        return Observable.just(k)
                .flatMap(new Function<String, ObservableSource<List<T>>>() {
                    @Override
                    public ObservableSource<List<T>> apply(String s) throws Exception {
                        String cache = SharedUtils.getString(s);
                        // An empty string or a null list from GsonUtils completes without
                        // emitting.
                        if (!Check.isEmpty(cache)) {
                            List<T> beanList = GsonUtils.getBeanList(cache, tClass);
                            if (!Check.isNull(beanList)) {
                                return Observable.just(beanList);
                            }
                        }
                        return Observable.empty();
                    }
                });
    }

    public static <T> ObservableTransformer<T, T> setCacheOnSP(final String key) {

        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Because onErrorResumeNext follows doOnNext, both an upstream error and a failure
                // while storing end the stream as a plain completion; items already delivered stay
                // delivered.
                return upstream.doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {

                        Gson gson = new Gson();
                        // Serializing with the runtime class includes subclass fields; the write
                        // commits before the item passes downstream.
                        String json = gson.toJson(t, t.getClass());
                        SharedUtils.putString(key, json);

                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) throws Exception {
                        return Observable.empty();
                    }
                });
            }
        };
    }


    /**
     * isCache 为 true 时把每个结果以 JSON 存入 ACache
     */

    public static <T> ObservableTransformer<T, T> cache(final String key,
                                                        final boolean isCache) {


        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // With isCache false, items pass through untouched, but upstream errors
                        // still turn into completion.
                        if (isCache) {
                            Gson gson = new Gson();
                            String json = gson.toJson(t, t.getClass());
                            ACache.getInstance().put(key, json);
                        }


                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) throws Exception {
                        return Observable.empty();
                    }
                });
            }
        };


    }


    public static Observable<Integer> countdown(int time) {
        // Negative times count as 0.
        final int countTime_ = time < 0 ? 0 : time;
        // interval emits 0, 1, 2... starting at once; map turns elapsed seconds into remaining
        // seconds, and take stops after countTime_+1 values. Example: time 3 emits 3, 2, 1, 0 at
        // 0, 1, 2 and 3 seconds, then completes; time 0 emits only 0. Values arrive on the Android
        // main thread.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long secondsElapsed) {
                        //计算剩余时间
                        return countTime_ - secondsElapsed.intValue();
                    }
                }).take(countTime_ + 1);


    }

    public static void dispose(Disposable disposable) {
        // Skips null and already disposed handles, so it can be called repeatedly.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void dispose(CompositeDisposable disposable) {
        if (disposable != null) {
            // A disposed CompositeDisposable disposes anything added later at once, so it cannot
            // be reused afterward.
            disposable.dispose();
        }
    }

}
