/*
 * Gives onComplete an empty body, so completion of the stream triggers nothing here.
 */
package com.prirara.publiclib.rx;

public abstract class RxObserver<T> extends ErrorObserver<T> {
    @Override
    public void onComplete() {

    }
}
