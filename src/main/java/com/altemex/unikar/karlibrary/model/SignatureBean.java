/*
 * Mutable bag of string values for a signed account request, with no logic of its own; every field
 * is null until it is set.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * Values of an account request and their signature (SignatureUtil).
 */
public class SignatureBean {
    private String account;
    private String password;
    private String accessToken;
    private String userCell;
    private String phoneCode;
    private String flushToken;
    /**
     * Unlike TCL, subsystemId and timestamp are strings here, so they are set as text rather than
     * as numbers.
     */
    private String subsystemId;
    private String clientId;
    /**
     * Any string the caller supplies is kept; no unit or format is enforced.
     */
    private String timestamp;
    /**
     * The class never computes or checks the signature; it returns whatever was last set.
     */
    private String signature;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserCell() {
        return userCell;
    }

    public void setUserCell(String userCell) {
        this.userCell = userCell;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getFlushToken() {
        return flushToken;
    }

    public void setFlushToken(String flushToken) {
        this.flushToken = flushToken;
    }

    public String getSubsystemId() {
        return subsystemId;
    }

    public void setSubsystemId(String subsystemId) {
        this.subsystemId = subsystemId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
