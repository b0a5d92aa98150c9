package com.prirara.publiclib.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Moxy presenter whose subscriptions end with it. */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
