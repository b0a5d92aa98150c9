/*
 * Encrypts a UTF-8 string with DES in ECB mode and PKCS5 padding under a fixed key, and returns
 * the ciphertext as unwrapped Base64.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** DES (ECB, PKCS5) of request parameters for the app server, keyed with the app key; Base64 text. */
public class DESUtils {
    private static final String KEY = "YOUR_APP_KEY";

    public static String encrypt(String data) throws Exception {
        byte[] key = new byte[8];
        byte[] kb = KEY.getBytes("UTF-8");
        // The key is cut to its first 8 bytes, and a shorter key leaves the remaining bytes zero.
        System.arraycopy(kb, 0, key, 0, Math.min(8, kb.length));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
