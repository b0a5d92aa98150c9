/*
 * Shows short toasts through one shared instance. init must run before showShort; it keeps the
 * application context, so any context can be passed to it.
 */
package com.evvovan.www.loye.code.shoppingcart.utils;

import android.content.Context;
import android.widget.Toast;

/** The cart's toasts, shown with the context given once to {@link #init(Context)}. */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();
    private Context mContext;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void showShort(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
