/*
 * Formats a second count as two-digit hours and minutes, so 3725 gives "01:02"; hours wrap at 24.
 */
package com.elreria.loye.other;

import java.util.Locale;

/**
 * Seconds after midnight as "HH:mm".
 */
public class DateUtil {
    public static String formatSecond(double seconds) {
        int s = (int) seconds;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 3600 % 24, s / 60 % 60);
    }
}
