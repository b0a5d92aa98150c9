/*
 * Exposes a single shared entry point for file downloads that delegates to the bound service from
 * MessageManager and to that service's download helper. The instance reads both objects once, when
 * it is built, so it must first be requested after the service connection has arrived. Cancelling
 * runs lazily inside an Observable, while status updates come from the helper's per-URL stream.
 */
package com.prirara.publiclib.control;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prirara.publiclib.download.DownloadEvent;
import com.prirara.publiclib.download.DownloadHelper;
import com.prirara.publiclib.model.SuperService;
import com.prirara.publiclib.pub_utils.Check;

import io.reactivex.Observable;

import java.io.File;

public class DownloadManager {
    private static DownloadManager INSTANCE;
    private static final Object object = new Object();

    private SuperService service;
    private DownloadHelper mDownloadHelper;

    /**
     * Precondition: MessageManager has already bound the service; otherwise getDownloadService
     * returns null and the next line throws NullPointerException.
     */
    private DownloadManager() {
        this.service = MessageManager.getInstance().getDownloadService();
        this.mDownloadHelper = service.getDownloadHelper();
    }

    /**
     * Double-checked locking on the shared lock object creates at most one instance.
     */
    public static DownloadManager getInstance() {
        if (Check.isNull(INSTANCE)) {
            synchronized (object) {
                if (Check.isNull(INSTANCE)) {
                    INSTANCE = new DownloadManager();
                }
            }
        }
        return INSTANCE;
    }

    public Observable<?> cancelDownload(String url) {
        // Nothing is cancelled until the returned Observable is subscribed, and each subscription
        // repeats the cancel.
        return createGeneralObservable(() -> service.cancelDownload(url));
    }

    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return mDownloadHelper.processor(url).toObservable();
    }

    public void serviceDownload(@NonNull String url, @NonNull String saveName, @Nullable String savePath) {
        service.download(url, saveName, savePath);
    }

    public File getFile(@NonNull String url, @NonNull String saveName, @Nullable String savePath) {
        // Returns only the first element of the array the helper builds for these arguments.
        return mDownloadHelper.getFiles(url, saveName, savePath)[0];
    }

    /**
     * 生成通用的observable
     */
    private Observable<?> createGeneralObservable(final GeneralObservableCallback callback) {
        // Any exception thrown by the callback is delivered to onError by Observable.create, and
        // then no value is emitted; the lock object serves only as a non-null marker item.
        return Observable.create(emitter -> {
            callback.call();
            emitter.onNext(object);
            emitter.onComplete();
        });
    }

    interface GeneralObservableCallback {
        void call();
    }

}
