/*
 * Publishes itself through static fields when the application is created, initializes the image
 * loader only when the SDK type is tuling, and runs background tasks on one shared cached thread
 * pool.
 */
package com.velnerex.sdk;

import android.app.Application;

import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class DyuBaseApplication extends Application {
    public static DyuBaseApplication mApp;
    public static DyuBaseApplication instance;
    private static String utillog = DyuBaseApplication.class.getSimpleName();
    private ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool();                  //用来贮存执行的线程

    public static DyuBaseApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        mApp = this;
        instance = this;
        // This check sees tuling only if setSdkType was called before the application was created;
        // the in-memory default is minonix.
        if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
            common.initImageLoader(this);
        }
    }


    public void execRunnable(Runnable r) {
        // The cast holds because a cached pool is a ThreadPoolExecutor. The active count is only
        // logged and does not limit what is submitted.
        int si = ((ThreadPoolExecutor) pool).getActiveCount();
        LogUtil.i(LogUtil.LOG, DyuBaseApplication.class.getSimpleName() + ":share,pool,poolcount=" + si);
        pool.execute(r);
    }
}
