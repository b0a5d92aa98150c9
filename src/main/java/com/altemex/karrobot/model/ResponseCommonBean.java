/*
 * Plain holder for that reply. errorCode is 0 and message is null until set, and nothing here
 * decides which codes mean success.
 */
package com.altemex.karrobot.model;

/**
 * Plain server reply {errorCode, message}.
 */
public class ResponseCommonBean {
    private int errorCode;
    private String message;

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

}
