/*
 * Wraps one private SharedPreferences file held in a static field. Every method but init reads
 * that field, so any call before init throws NullPointerException. The user is stored as Gson JSON
 * under one key. setParam and getParam choose the typed accessor from the Java class of the value
 * or default.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvovan.www.loye.code.login.bean.UserBean;
import com.google.gson.Gson;

/**
 * The app's preferences: the signed-in user (as JSON) and single values by key. Needs
 * {@link #init(Context)} once, done by MyApplication.
 */
public class SharePrefUtils {

    private static final String FILE_NAME = "loye_prefs";
    private static final String KEY_USER = "user_info";
    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        // The application context keeps the static field from holding on to an activity.
        sPrefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The saved user, or an empty one (user id 0) when nobody has logged in. */
    public static UserBean getUserInfo() {
        String json = sPrefs.getString(KEY_USER, null);
        UserBean user = json == null ? null : new Gson().fromJson(json, UserBean.class);
        // Never returns null; with no saved user, callers get a fresh UserBean.
        return user == null ? new UserBean() : user;
    }

    public static void setUserInfo(UserBean user) {
        // apply writes to disk in the background, but the next getUserInfo already sees the new
        // value.
        sPrefs.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void removeUserInfo() {
        sPrefs.edit().remove(KEY_USER).apply();
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sPrefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else is stored as String.valueOf text, Double and null included: 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The value saved under key, of the type of defaultValue, or defaultValue. */
    public static Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sPrefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sPrefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sPrefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sPrefs.getLong(key, (Long) defaultValue);
        }
        // The default's class must match what was stored under the key; reading an int key with a
        // String default throws ClassCastException.
        return sPrefs.getString(key, (String) defaultValue);
    }
}
