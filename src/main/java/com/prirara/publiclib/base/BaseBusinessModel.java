/*
 * Base for business models that collect RxJava subscriptions and dispose them all together on
 * destroy. Subclasses start their work in initBusiness.
 */
package com.prirara.publiclib.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseBusinessModel {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDispose(Disposable disposable){
        compositeDisposable.add(disposable);
    }

    public void onDestroy(){
        disposeBusiness();
    }

    public abstract void initBusiness();

    public void disposeBusiness(){
        // The composite stays disposed after this, so any later addDispose disposes its argument
        // at once.
        compositeDisposable.dispose();
    }


}
