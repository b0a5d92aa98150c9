/*
 * Provides reusable RxJava transformers, applied with compose, that move work onto the IO
 * scheduler and deliver results on the Android main thread. The two default variants also compose
 * a shared error transformer before observeOn, so its operators run on the IO side. toMain does
 * the same thread switching without it.
 */
package com.prirara.publiclib.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class TransformUtils
{
    /**
     * 统一线程处理
     */
    public static <T> ObservableTransformer<T, T> defaultSchedulers()
    {
        return new ObservableTransformer<T, T>()
        {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream)
            {
                // unsubscribeOn(io) makes disposal of the upstream run on an IO thread instead of
                // the thread calling dispose.
                return upstream
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .compose(ErrorTransformer.getInstance())//异常统一处理
                        .observeOn(AndroidSchedulers.mainThread());//请求完成后在主线程更新UI
            }
        };
    }

    /**
     * Same chain as defaultSchedulers for Flowable streams, using the Flowable error transformer.
     */
    public static <T> FlowableTransformer<T, T> defaultFlowableSchedulers()
    {
        return new FlowableTransformer<T, T>()
        {
            @Override
            public Publisher<T> apply(Flowable<T> upstream)
            {
                return upstream
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .compose(ErrorTransformerFlowable.getInstance())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Errors pass through unchanged here, since no error transformer is composed.
     */
    public static <T> ObservableTransformer<T, T> toMain()
    {
        return new ObservableTransformer<T, T>()
        {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream)
            {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }

}
