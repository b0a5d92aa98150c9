/*
 * Parses JSON into a bean of the given class with one shared Gson instance, which is thread-safe.
 */
package com.elreria.loye.video;

import com.google.gson.Gson;

/**
 * JSON text to a bean; null when the text doesn't parse.
 */
public class FastJsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T getSingleBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
