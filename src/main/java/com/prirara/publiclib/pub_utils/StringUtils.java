/*
 * String checks (empty, blank, mobile number, password) and lowercase hex digests of a string's
 * UTF-8 bytes.
 */
package com.prirara.publiclib.pub_utils;

import java.security.MessageDigest;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidMobile(String s) {
        // matches must cover the whole text, so a 12-digit string or one with spaces fails.
        return s != null && s.matches("1\\d{10}");
    }

    /** Password of 6 to 16 letters and digits. */
    public static boolean checkPasswordVar(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,16}");
    }

    public static String MD5(String s) {
        return digest("MD5", s);
    }

    public static String getSha1(String s) {
        return digest("SHA-1", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // b & 0xFF makes each byte unsigned and %02x pads it to two digits, so MD5 gives 32
            // characters and SHA-1 gives 40.
            for (byte b : d) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            // Any failure, a null input included, yields an empty string instead of an exception.
            return "";
        }
    }
}
