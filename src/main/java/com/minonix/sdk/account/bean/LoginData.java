/*
 * Holder with getters only; a field that is never filled reads as null.
 */
package com.minonix.sdk.account.bean;

/**
 * The cloud's answer to a login: the user's id and session token.
 */
public class LoginData {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
