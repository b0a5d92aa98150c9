/*
 * Generic envelope for cloud replies; errorCode stays 0 when the reply omits it.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * Reply of the TTS cloud: {errorCode, message, result}.
 */
public class KarResponseInfo<T> {
    private int errorCode;
    private String message;
    private T result;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * To get result as T, parse with a Type that names T, such as JsonTool.fromJson(json, Type);
     * with a bare Class, Gson leaves result as its generic map or list structures.
     */
    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

}
