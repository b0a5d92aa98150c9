package com.prirara.publiclib.pub_utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T getSingleBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A JSON array as a list of plain values (numbers come back as Double, objects as maps). */
    public static <T> List<T> getBeanList(String json) {
        return gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
    }

    /** Text of a top-level key of a JSON object; null when absent or not JSON. */
    public static String getData(String key, String json) {
        try {
            JSONObject o = new JSONObject(json);
            return o.has(key) ? o.getString(key) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Integer of a top-level key of a JSON object; 0 when absent. */
    public static int getIntData(String key, String json) throws JSONException {
        return new JSONObject(json).optInt(key, 0);
    }
}
