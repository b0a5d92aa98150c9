/*
 * Both methods return the same value: the width from the resources' display metrics, which changes
 * when the screen rotates.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;

/** Screen sizes in pixels. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthByContext(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
