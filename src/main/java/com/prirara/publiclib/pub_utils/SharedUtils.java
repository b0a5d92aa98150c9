/*
 * Static helpers wrap Android SharedPreferences: each opens a preferences file by name, reads or
 * writes one typed value, and commits the write synchronously. A null or empty file name falls
 * back to the default file. The one-argument putString/getString pair always uses that default
 * file, with the context taken from PublicApp. A missing key reads as "" for strings, 0 for
 * numbers, and false for booleans unless the caller passes a default.
 */
package com.prirara.publiclib.pub_utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.prirara.publiclib.PublicApp;

public class SharedUtils {

    /**
     * Default preferences file name, used whenever the caller gives no name or an empty one.
     */
    public static final String SHARED_NAME = "ProRobotApp";

    /**
     * Uses SHARED_NAME when StringUtils.isEmpty reports the given name empty, then opens that file
     * in the given mode.
     */
    private static SharedPreferences getInstance(Context mcontext, int mode,
                                                 String shareName) {
        SharedPreferences mSharedPreferences;
        if (StringUtils.isEmpty(shareName)) {
            mSharedPreferences = mcontext.getSharedPreferences(
                    SHARED_NAME, mode);
        } else {
            mSharedPreferences = mcontext.getSharedPreferences(
                    shareName, mode);
        }
        return mSharedPreferences;
    }

    /**
     * Every write helper goes through here, so all writes open the file with MODE_PRIVATE; each
     * call returns a fresh Editor.
     */
    private static Editor getShareEditor(Context mcontext, String shareName) {
        SharedPreferences mSharedPreferences = getInstance(mcontext,
                Context.MODE_PRIVATE, shareName);
        return mSharedPreferences.edit();
    }


    public static boolean putString(String name, Context mcontext, String key, String value) {

        Editor mEditor = getShareEditor(mcontext, name);
        mEditor.putString(key, value);
        // commit writes before returning and reports whether the write succeeded, so callers can
        // check the boolean for persistence.
        return mEditor.commit();
    }

    /**
     * 默认存储
     */
    public static boolean putString(String key, String value) {
        Editor mEditor = getShareEditor(PublicApp.getInstance().getContext(), SHARED_NAME);
        mEditor.putString(key, value);
        return mEditor.commit();
    }

    /**
     * The boxed value is unboxed when stored, so a null Long throws NullPointerException.
     */
    public static boolean putLong(String name, Context mcontext, String key, Long value) {
        Editor mEditor = getShareEditor(mcontext, name);
        mEditor.putLong(key, value);
        return mEditor.commit();
    }

    public static boolean putInt(String name, Context mcontext, String key, int value) {
        Editor mEditor = getShareEditor(mcontext, name);
        mEditor.putInt(key, value);
        return mEditor.commit();
    }

    public static boolean putBoolean(String name, Context mcontext, String key, boolean value) {
        Editor mEditor = getShareEditor(mcontext, name);
        mEditor.putBoolean(key, value);
        return mEditor.commit();
    }


    public static String getString(String name, Context mcontext, String key) {
        return getInstance(mcontext, Context.MODE_PRIVATE,
                name).getString(key, "");
    }

    /**
     * 默认读取
     */
    public static String getString(String key) {
        return getInstance(PublicApp.getInstance().getContext(), Context.MODE_PRIVATE,
                SHARED_NAME).getString(key, "");
    }


    /**
     * An absent key returns 0, boxed as a Long.
     */
    public static Long getLong(String name, Context mcontext, String key) {
        return getInstance(mcontext, Context.MODE_PRIVATE, name).getLong(key, 0);
    }

    public static int getInt(String name, Context mcontext, String key) {
        SharedPreferences mSharedPreferences = getInstance(mcontext,
                Context.MODE_PRIVATE, name);
        return mSharedPreferences.getInt(key, 0);
    }


    public static boolean getBoolean(String name, Context mcontext,
                                     String key) {
        SharedPreferences mSharedPreferences = getInstance(mcontext,
                Context.MODE_PRIVATE, name);
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * Same lookup as the three-argument form, but the caller chooses what an absent key yields.
     */
    public static boolean getBoolean(String name, Context mcontext,
                                     String key, boolean defValue) {
        SharedPreferences mSharedPreferences = getInstance(mcontext,
                Context.MODE_PRIVATE, name);
        return mSharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Removes every key in the named file in one commit; this is the only instance method here, so
     * calling it needs a SharedUtils object.
     */
    public boolean clear(String name, Context mcontext) {
        SharedPreferences mSharedPreferences = getInstance(mcontext,
                Context.MODE_PRIVATE + Context.MODE_APPEND, name);
        return mSharedPreferences.edit().clear().commit();
    }

    /**
     * Deletes one key from the named file; an absent key still commits and returns the commit
     * result.
     */
    public static boolean remove(String name, Context mcontext, String key) {
        SharedPreferences mSharedPreferences = getInstance(mcontext,
                Context.MODE_PRIVATE + Context.MODE_APPEND, name);
        return mSharedPreferences.edit().remove(key).commit();
    }
}
