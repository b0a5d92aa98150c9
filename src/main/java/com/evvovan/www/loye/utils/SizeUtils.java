/*
 * Converts between dp and px using the display density, rounding to the nearest int.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;

/** dp / px conversion. */
public class SizeUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
