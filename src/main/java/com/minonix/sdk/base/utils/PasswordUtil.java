/*
 * The salt goes before the password, not after it, and the result is the 32 lower-case hex
 * characters from MD5Util.
 */
package com.minonix.sdk.base.utils;

import com.minonix.appcommon.util.MD5Util;

/**
 * The cloud's password form: MD5 of the salt and the password, as resetPwd builds it.
 */
public class PasswordUtil {
    public static String getJuanPassword(String pwd) {
        return MD5Util.md5("YOUR_PASSWORD_SALT" + pwd);
    }
}
