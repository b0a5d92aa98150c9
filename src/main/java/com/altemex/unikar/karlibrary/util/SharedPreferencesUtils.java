/*
 * Static getters and setters for business settings. Each one opens the same private
 * "karrobot_shared" file that SharedPreferencesHelper uses and reads or writes one key, so key
 * names here must not clash with the ones there. Getters return a default when the key is absent:
 * the empty string for text, true for the first-connect flag and the per-type TTS flags, and false
 * for the language flag. Only some getters check for a null Context; the setters and the other
 * getters call it directly, so they need a real Context. All setters commit synchronously.
 */
package com.altemex.unikar.karlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 和业务相关的SharedPreferences
 */
public class SharedPreferencesUtils {
    /**
     * The string values are what sits on disk: renaming a constant changes nothing, but changing
     * its value leaves earlier stored data unread.
     */
    private static final String USER_UDID = "user_udid";
    private static final String TTS_CODE = "tts_code";
    private static final String TTS_OFFLINE_MESSAGE = "tts_offline_message";
    private static final String TTS_PLAR_NAMR = "tts_player_name";
    private static final String TTS_PLAR_ID = "tts_player_id";
    private static final String DEVICE_STATUS = "device_status";
    private static final String TW_LANGUAGE = "tw_language";
    private static final String TTS_MODECODE = "tts_modecode";
    private static final String NET_FIRST_CONNECT = "net_first_connect";

    /**
     * 获取用户UDID
     */
    public static String getUserUdid(Context context) {
        // Calls context directly, so a non-null Context is required; returns the empty string when
        // unset.
        String userUdid = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(USER_UDID, "");
        return userUdid;
    }

    /**
     * 设置用户UDID
     */
    public static void setUserUdid(Context context, String userUdid) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_UDID, userUdid);
        // commit writes synchronously, and its boolean result is discarded.
        editor.commit();
    }

    /**
     * 获取用户TTSCode
     */
    public static String getTtsCode(Context context) {
        String ttsCode = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(TTS_CODE, "");
        return ttsCode;
    }

    /**
     * 设置用户TTSCode
     */
    public static void setTTSCode(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TTS_CODE, code);
        editor.commit();
    }


    /**
     * 设置离线持久化消息
     */
    public static void setOfflineMessage(Context context, String message) {
        // Replaces any earlier message, because only one offline message is kept under this key.
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TTS_OFFLINE_MESSAGE, message);
        editor.commit();
    }

    /**
     * 获取离线持久化消息
     */
    public static String getOfflineMessage(Context context) {
        String message = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(TTS_OFFLINE_MESSAGE, "");
        return message;
    }

    /**
     * 获取TTSPLAYER
     */
    public static String getTTSName(Context context) {
        // Reads the key written by setTTSName, defaulting to the empty string.
        String name = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(TTS_PLAR_NAMR, "");
        return name;
    }

    /**
     * 设置TTSPLAYER
     */
    public static void setTTSName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TTS_PLAR_NAMR, name);
        editor.commit();
    }

    /**
     * 获取TtsPlayId
     */
    public static String getTTSId(Context context) {
        // Reads the key written by setTTSId, defaulting to the empty string.
        String id = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(TTS_PLAR_ID, "");
        return id;
    }

    /**
     * 设置TTSPLAYID
     */
    public static void setTTSId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TTS_PLAR_ID, id);
        editor.commit();
    }


    public static String getDeviceStatus(Context context) {
        if (context != null) {
            // Unlike several accessors above, this getter returns the empty string for a null
            // Context instead of dereferencing it.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getString(DEVICE_STATUS, "");
        } else {
            return "";
        }
    }

    public static void setDeviceStatus(Context context, String device_status) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DEVICE_STATUS, device_status);
        editor.commit();
    }

    public static boolean isFirstConnect(Context context) {
        if (context != null) {
            // Defaults to true, so a fresh install counts as a first connection until
            // setConnetTimes stores false.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getBoolean(NET_FIRST_CONNECT, true);
        } else {
            return false;
        }
    }

    /**
     * Writes the flag that isFirstConnect reads, under NET_FIRST_CONNECT.
     */
    public static void setConnetTimes(Context context, boolean isFirstConnect) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(NET_FIRST_CONNECT, isFirstConnect);
        editor.commit();
    }

    public static boolean isTWLanguage(Context context) {
        if (context != null) {
            // Defaults to false; when true, SignatureUtil converts the text it signs to
            // traditional characters before hashing, so this flag changes every signature.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getBoolean(TW_LANGUAGE, false);
        } else {
            return false;
        }
    }

    public static void setTWLanguage(Context context, boolean language) {
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(TW_LANGUAGE, language);
        editor.commit();
    }

    /**
     * 获取TTsFuction
     */
    public static boolean isTTSFuction(Context context, String type) {
        if (context != null) {
            // The caller's type string is the key itself, so each type gets its own flag,
            // defaulting to true; a type equal to one of the constant key strings above would
            // share that entry.
            return context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).getBoolean(type, true);
        } else {
            return false;
        }
    }

    /**
     * 设置TTSFuction
     */
    public static void setTTSFuctionState(Context context, boolean isFirst, String type) {
        // Writes under the same raw type key that isTTSFuction reads, so both calls must be passed
        // the same type.
        SharedPreferences sp = context.getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(type, isFirst);
        editor.commit();
    }
}
