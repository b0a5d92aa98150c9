/*
 * Builds a new Gson with default settings on every call.
 */
package com.minonix.appcommon.util;

import com.google.gson.Gson;

/**
 * Object to JSON text.
 */
public class JsonUtil {
    public static String toJsonString(Object o) {
        return new Gson().toJson(o);
    }
}
