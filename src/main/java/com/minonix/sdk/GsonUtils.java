/*
 * One Gson instance, built once when the class loads and reused by every caller.
 */
package com.minonix.sdk;

import com.google.gson.Gson;

/**
 * The shared Gson of the cloud SDK.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
