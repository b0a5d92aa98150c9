/*
 * MD5 hex digest of a string, by way of StringUtils.MD5.
 */
package com.prirara.publiclib.pub_utils;

public class SignUtils {
    public static String getMd5(String s) {
        return StringUtils.MD5(s);
    }
}
