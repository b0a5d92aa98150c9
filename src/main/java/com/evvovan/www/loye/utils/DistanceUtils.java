/*
 * Formats metres: 999.9 gives "999m" (the cast truncates), and 1250 gives "1.3km".
 */
package com.evvovan.www.loye.utils;

import java.util.Locale;

/** A distance in metres as text: metres below 1 km, else km with one decimal. */
public class DistanceUtils {

    public static String getDistance(double meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }
}
