/*
 * Formats bytes as uppercase two-digit hex for logging.
 */
package com.belritia.mqttserve.lan.utils;

public class LDataUtil {
    /** Hex text of the bytes, space separated, for logs. */
    public static String byteArrayToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) return sb.toString();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(' ');
            // Masking gives 0 to 255, so {0x0A, (byte) 0xFF} prints "0A FF"; null or empty input
            // gives an empty string.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
