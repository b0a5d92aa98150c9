/*
 * Keeps only the digits 0 to 9; null gives an empty string.
 */
package com.minonix.sdk.base.utils;

/**
 * Phone numbers as the cloud keeps them: digits only.
 */
public class Util {
    public static String getPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }
}
