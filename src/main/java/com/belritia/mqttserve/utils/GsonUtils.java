/*
 * Converts between JSON text and Java objects through one shared Gson instance, and uses org.json
 * only to read a single top-level key.
 */
package com.belritia.mqttserve.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T getSingleBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> getBeanList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // A null input yields an empty list rather than an exception.
        if (json == null) return list;
        // The text must be a JSON array, and each element is bound to cls separately, so a
        // two-element array gives a two-item list.
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) list.add(gson.fromJson(e, cls));
        return list;
    }

    /** Value of a top-level key of a JSON object as text; null when absent or not JSON. */
    public static String getJson(String json, String key) {
        try {
            JSONObject o = new JSONObject(json);
            return o.has(key) ? o.getString(key) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
