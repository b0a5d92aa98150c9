/*
 * Converts text length into a delay in milliseconds.
 */
package com.altemex.karrobot.util;

import android.text.TextUtils;

public class CaculateConnectTimeUtils {
    //计算延迟时间
    public static long getConnectTime(String text) {

        if (TextUtils.isEmpty(text))
            return 0;

        if (text.length() <= 10) {
            return 3000;
        }

        // Integer division: 27 characters give ((27-10)/5+3)*1000 = 6000, and 11 to 14 characters
        // stay at 3000.
        long time = (((text.length() - 10) / 5) + 3) * 1000;
        return time;
    }

}
