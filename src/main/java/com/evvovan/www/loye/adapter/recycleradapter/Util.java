/*
 * Shared layout inflation for the recycler adapters and their holders.
 */
package com.evvovan.www.loye.adapter.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout inflation for the adapters. */
public class Util {

    /**
     * A null parent with attachToRoot false returns a view that isn't attached, as setLoadingView
     * uses it.
     */
    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }
}
