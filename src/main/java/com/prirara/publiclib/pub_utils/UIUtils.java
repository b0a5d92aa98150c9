/*
 * Every helper reads its Context from PublicApp's instance, which MainApplication.init sets up
 * through PublicApp.init, so they depend on that call having happened.
 */
package com.prirara.publiclib.pub_utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.prirara.publiclib.PublicApp;

public class UIUtils {
    private static Handler handler;

    public static Context getContext() {
        return PublicApp.getInstance().getContext();
    }

    public static Handler getHandler() {
        // Created on first use and then shared; it always posts to the main thread.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static View inflate(int layout) {
        return View.inflate(getContext(), layout, null);
    }

    public static int dip2px(float dip) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
