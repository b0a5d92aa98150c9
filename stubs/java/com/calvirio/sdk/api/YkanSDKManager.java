// Stand-in for the IR-remote cloud SDK's YkanSDKManager (outside SDK, not served): holds the
// context given to init.
package com.calvirio.sdk.api;

import android.content.Context;

public class YkanSDKManager {
    private static YkanSDKManager instance;
    private Context context;

    public static void init(Context ctx, String appId) {
        instance = new YkanSDKManager();
        instance.context = ctx;
    }

    /** Null until init has run. */
    public static YkanSDKManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
