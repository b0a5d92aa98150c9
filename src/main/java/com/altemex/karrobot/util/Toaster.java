/*
 * Shows a short toast only when there is both a context and non-empty text; null or "" text is
 * skipped silently.
 */
package com.altemex.karrobot.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; empty text shows nothing.
 */
public class Toaster {
    public static void showShortToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
