/*
 * Generic result holder whose fields are set once in the constructor; there are no setters. T lets
 * each call choose its data type.
 */
package com.prirara.photoviewlib.entity;

/** Result of a photo-service call: code ("0" success, "404" failure), message and data. */
public class CallbackInfo<T> {
    /**
     * Compared as a string, so callers check "0" with equals, not a number.
     */
    private String code;
    private String message;
    private T data;

    public CallbackInfo(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
