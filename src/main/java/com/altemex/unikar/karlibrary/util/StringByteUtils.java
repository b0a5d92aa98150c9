/*
 * Turns each pair of hex digits into one byte, e.g. "0aff" gives {0x0A, (byte) 0xFF}; null or
 * empty input gives null.
 */
package com.altemex.unikar.karlibrary.util;

/**
 * Hex text to bytes.
 */
public class StringByteUtils {
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        hex = hex.toUpperCase();
        // With an odd length the last digit is dropped: "ABC" gives the single byte 0xAB.
        int length = hex.length() / 2;
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return out;
    }
}
