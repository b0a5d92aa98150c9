/*
 * Performs the same Gson conversion as JsonParseUtil, but exceptions such as JsonSyntaxException
 * reach the caller. The Type overload keeps generic parameters, as KarResponseInfo<T> needs.
 */
package com.altemex.unikar.karlibrary.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson helpers; parse errors are thrown to the caller.
 */
public class JsonTool {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
