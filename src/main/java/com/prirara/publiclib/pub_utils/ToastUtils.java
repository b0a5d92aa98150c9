/*
 * Shows short toasts from text or string resources using the application context, so no Activity
 * is referenced. The thread variants post the call to an Activity's UI thread and can be called
 * from any thread.
 */
package com.prirara.publiclib.pub_utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context mContext, String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {

        } else {
            Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context mContext, int resId) {

        // Only the first call after start or destroy stores its toast in the static field; each
        // later call builds and shows a new toast.
        if (Check.isNull(toast)) {
            toast = Toast.makeText(mContext.getApplicationContext(), mContext.getApplicationContext().getResources().getText(resId), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            Toast.makeText(mContext.getApplicationContext(), mContext.getApplicationContext().getResources().getText(resId), Toast.LENGTH_SHORT).show();
        }
    }


    public static void showToastInThread(final Activity mContext, final int resId) {
        mContext.runOnUiThread(() -> showToast(mContext, resId));
    }

    public static void showToastInThread(final Activity mContext, final String text) {
        mContext.runOnUiThread(() -> showToast(mContext, text));
    }

    public static void destroy() {
        toast = null;
    }
}
