/*
 * Static boolean checks; null counts as empty for isNull and is rejected by the others, and
 * isMobileNo runs exactly the same test as isMobile.
 */
package com.velnerex.dyusdk.basic.unitily;

import android.text.TextUtils;

/**
 * Input checks of the account screens.
 */
public class ValidateUtil {
    /** Empty or only blanks. */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String s) {
        // matches needs the whole string to fit: "12345678901" passes, while the ten-digit
        // "1234567890" and " 12345678901" fail.
        return !TextUtils.isEmpty(s) && s.matches("1\\d{10}");
    }

    public static boolean isMobileNo(String s) {
        return isMobile(s);
    }

    /** 6 to 16 letters or digits. */
    public static boolean validatePassword(String s) {
        return !TextUtils.isEmpty(s) && s.matches("[A-Za-z0-9]{6,16}");
    }
}
