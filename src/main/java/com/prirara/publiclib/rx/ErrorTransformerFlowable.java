/*
 * The same logging side effect for Flowable streams, under the same log tag; the error still
 * reaches downstream subscribers, and each getInstance call builds a new transformer.
 */
package com.prirara.publiclib.rx;

import android.util.Log;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/** Flowable form of ErrorTransformer. */
public class ErrorTransformerFlowable<T> implements FlowableTransformer<T, T> {
    public static <T> ErrorTransformerFlowable<T> getInstance() {
        return new ErrorTransformerFlowable<>();
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.doOnError(e -> Log.e("ErrorTransformer", String.valueOf(e)));
    }
}
