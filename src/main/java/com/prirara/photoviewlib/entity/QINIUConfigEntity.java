/*
 * Holds a response whose code and message wrap a nested Data object that carries the token and the
 * access address.
 */
package com.prirara.photoviewlib.entity;

/** Upload settings of the cloud storage: token to upload with and the address files are read from. */
public class QINIUConfigEntity {
    private String code;
    private String message;
    private Data data;

    /**
     * Public fields, read directly or through the shortcuts below.
     */
    public static class Data {
        public String token;
        public String accessUrl;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Both shortcuts return null when data is absent, instead of throwing.
     */
    public String getToken() {
        return data == null ? null : data.token;
    }

    public String getAccessUrl() {
        return data == null ? null : data.accessUrl;
    }
}
