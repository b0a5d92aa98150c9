/*
 * Rounds a double to a fixed number of decimals.
 */
package com.evvovan.www.loye.utils;

import java.math.BigDecimal;

/** Rounding. */
public class MathUtils {

    /** value rounded to scale decimals with a java.math.BigDecimal rounding mode. */
    public static double keepDecimal(double value, int scale, int roundingMode) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounded HALF_UP to
        // 2 places gives 2.68.
        return BigDecimal.valueOf(value).setScale(scale, roundingMode).doubleValue();
    }
}
