/*
 * Hashes a string to a 32-character hex digest.
 */
package com.minonix.appcommon.util;

import java.security.MessageDigest;

/**
 * Lower-case hex MD5 of a UTF-8 string.
 */
public class MD5Util {
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // The mask makes each byte unsigned, so 0xAB prints as ab and 0x05 as 05, always
                // two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null input or missing MD5 or UTF-8 support comes out as this unchecked exception,
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
