/*
 * Generic reply envelope parsed with Gson. The parameterized type is built at run time from the
 * class passed in.
 */
package com.evvovan.www.loye.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The server's reply envelope: {"status":1,"msg":"..","result":{..},"total_page":N}; status 1 is
 * success and result is parsed as the given class.
 */
public class JsonModel<T> {

    private int status;
    private String msg;
    private T result;
    private int total_page;

    public static <T> JsonModel<T> fromJson(String json, final Class<T> clazz) {
        // JsonModel.class alone carries no T, so the parameterized type built from clazz lets Gson
        // make result an instance of clazz rather than a map.
        Type type = TypeToken.getParameterized(JsonModel.class, clazz).getType();
        // Gson gives null for empty input and throws JsonSyntaxException for malformed JSON.
        return new Gson().fromJson(json, type);
    }

    public boolean isSuccess() {
        // Any other status is a failure, including 0 when the key is missing.
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public int getTotal_page() {
        return total_page;
    }
}
