/*
 * Single-method helper that turns raw AES output into Base64 text without line breaks.
 */
package com.belritia.mqttserve.lan.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the LAN login access token: the text (padded by the caller to 32 characters) is
 * encrypted with the user id, space-padded or cut to 16 bytes, as the key; the result is Base64.
 */
public class AES {
    public static String encrypt(String data, String key) throws Exception {
        byte[] k = new byte[16];
        byte[] kb = (key == null ? "" : key).getBytes("UTF-8");
        // The key bytes are the UTF-8 key cut or padded with spaces to 16; e.g. key "u42" becomes
        // u, 4, 2 and 13 spaces, and a null key gives 16 spaces.
        for (int i = 0; i < k.length; i++) k[i] = i < kb.length ? kb[i] : (byte) ' ';
        // With NoPadding, the UTF-8 data must be a multiple of 16 bytes, or doFinal throws
        // IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
