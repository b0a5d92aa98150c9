/*
 * Builds a time-stamped token. The current local time, as text, is padded with spaces to 32
 * characters and passed with a user id to AES.encrypt. Any failure gives an empty string.
 */
package com.belritia.mqttserve.lan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccessTokenHelp {
    public static String getTime() {
        long time = System.currentTimeMillis();
        // This pattern gives 19 characters, so encryptAESTime appends 13 spaces.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String d = format.format(new Date(time));
        return d;
    }

    public static String encryptAESTime(String user_id) {
        return encryptAESTime(getTime(), user_id);
    }

    public static String encryptAESTime(String time, String user_id) {
        String resultTime = "";
        // A null or empty time skips encryption and returns the empty string.
        if (time != null && time.length() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(time);
            // pad the time string with spaces up to 32 characters
            if (time.length() < 32) {
                // Times longer than 32 characters go through unpadded and are not truncated.
                int equ = 32 - time.length();
                for (int i = 0; i < equ; i++) {
                    sb.append(" ");
                }
            }
            try {
                resultTime = AES.encrypt(sb.toString(),user_id);
            } catch (Exception e) {
                // The exception is only printed, so callers get an empty result.
                e.printStackTrace();
            }
        }
        return resultTime;
    }
}
