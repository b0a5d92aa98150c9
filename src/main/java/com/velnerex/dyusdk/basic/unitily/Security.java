/*
 * Both digests use the same hex routine, so each returns 32 lower-case characters.
 */
package com.velnerex.dyusdk.basic.unitily;

import java.security.MessageDigest;

/**
 * Password digests sent to the CMS: md5Pwd is the lower-case hex MD5 of the password; rsa_md5
 * binds such a digest to the session's public key (MD5 of key + digest), so the CMS, which
 * holds both, can check it.
 */
public class Security {
    public static String md5Pwd(String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(pwd.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // The mask gives 0 to 255, so the byte -1 prints as "ff" and 10 as "0a"; 16 bytes
                // give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null pwd, is rethrown unchecked and never returned as a
            // string.
            throw new IllegalStateException(e);
        }
    }

    public static String rsa_md5(String pwdMd5, String publicKey) {
        return md5Pwd(publicKey + pwdMd5);
    }
}
