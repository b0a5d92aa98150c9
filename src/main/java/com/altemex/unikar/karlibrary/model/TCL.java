/*
 * Caller identity serialized as the tcl object of a request. Utils.constructionTcl fills every
 * field except signature, which callers set last from SignatureUtil over this object plus the
 * request values.
 */
package com.altemex.unikar.karlibrary.model;

/**
 * Caller block sent with every TTS request.
 */
public class TCL {
    /**
     * Gson writes the fields under these names, so renaming one changes the JSON key that is sent.
     */
    private int subSysId;
    private String appKey;
    private String token;
    /**
     * Seconds, not milliseconds, shifted by the stored server time difference in
     * Utils.constructionTcl.
     */
    private long timestamp;
    private String clientId;
    private String signature;

    public int getSubSysId() {
        return subSysId;
    }

    public void setSubSysId(int subSysId) {
        this.subSysId = subSysId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
