/*
 * Shows a message as a short-duration Android toast through one static call that takes the
 * caller's context.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class ToastUtils {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
