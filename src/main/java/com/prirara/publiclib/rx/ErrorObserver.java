/*
 * Observer base that keeps its Disposable for subclasses to cancel and only logs errors; onNext
 * and onComplete are left for subclasses to implement.
 */
package com.prirara.publiclib.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer whose errors are logged; subclasses handle the values. */
public abstract class ErrorObserver<T> implements Observer<T> {
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ErrorObserver", String.valueOf(e));
    }
}
