/*
 * JSON helpers over one shared Gson instance and org.json: Gson maps whole texts to and from
 * beans, while org.json reads single top-level keys. Gson's parse errors come out as
 * JSONException, so callers catch one checked type for both kinds of read.
 */
package com.prirara.publiclib.pub_utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class GsonUtils {
    /**
     * Gson instances are thread-safe, so this one is reused for every call.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /** The JSON object as a bean; JSONException when the text is not a JSON object. */
    public static <T> T getSingleBean(String json, Class<T> cls) throws JSONException {
        try {
            return gson.fromJson(json, cls);
        } catch (com.google.gson.JsonParseException e) {
            throw new JSONException(String.valueOf(e.getMessage()));
        }
    }

    /** A JSON array as a list of plain values (numbers come back as Double, objects as maps). */
    public static <T> List<T> getBeanList(String json) {
        return gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
    }

    /** Text of a top-level key of a JSON object; null when absent. */
    public static String getData(String key, String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return o.has(key) ? o.getString(key) : null;
    }

    /** Integer of a top-level key of a JSON object; 0 when absent. */
    public static int getIntData(String key, String json) throws JSONException {
        // optInt also coerces numeric strings, so "12" gives 12; a value that is not a number
        // gives 0 as well.
        return new JSONObject(json).optInt(key, 0);
    }
}
