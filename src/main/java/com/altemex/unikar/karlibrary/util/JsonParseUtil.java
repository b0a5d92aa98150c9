/*
 * Shares one Gson instance. json2Object turns every parse failure into null, so callers cannot
 * tell bad JSON from null or empty input.
 */
package com.altemex.unikar.karlibrary.util;

import com.google.gson.Gson;

/**
 * Object to JSON and back; bad JSON gives null.
 */
public class JsonParseUtil {
    private static final Gson GSON = new Gson();

    public static String object2Json(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T json2Object(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
