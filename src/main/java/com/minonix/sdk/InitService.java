/*
 * Constructing it opens the SDK's preference file, so create one before any stored value is read
 * or written.
 */
package com.minonix.sdk;

import android.content.Context;

/**
 * Starts the cloud SDK: its stored values become readable.
 */
public class InitService {
    public InitService(Context context) {
        SharedPreferencesUtil.init(context);
    }
}
