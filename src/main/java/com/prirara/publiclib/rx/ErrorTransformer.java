/*
 * Applied with compose, it adds only a logging side effect: doOnError does not swallow the error,
 * so downstream onError still receives it. getInstance builds a new transformer on every call.
 */
package com.prirara.publiclib.rx;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Logs each error of the stream before handing it on unchanged. */
public class ErrorTransformer<T> implements ObservableTransformer<T, T> {
    public static <T> ErrorTransformer<T> getInstance() {
        return new ErrorTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnError(e -> Log.e("ErrorTransformer", String.valueOf(e)));
    }
}
