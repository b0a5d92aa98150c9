/*
 * Base for main-thread handlers that reach their target only through a weak reference, so queued
 * messages never keep the target reachable; once the target is collected, its messages are dropped
 * without a callback.
 */
package com.prirara.publiclib.pub_utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Main-thread Handler that hands each message to its target while the target is alive. */
public abstract class CommonHandler<T> extends Handler {
    private final WeakReference<T> target;

    public CommonHandler(T target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = target.get();
        if (t != null) handleMessage(msg, t);
    }

    public abstract void handleMessage(Message msg, T target);
}
