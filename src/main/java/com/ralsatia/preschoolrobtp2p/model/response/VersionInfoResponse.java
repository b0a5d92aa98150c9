/*
 * Unlike the other replies, the version fields are top-level keys, not inside data, and all are
 * strings, versionNumber included.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

/** Reply of the robot app server: result flag, message and data. */
public class VersionInfoResponse {
    public boolean result;
    public String code;
    public String message;
    public String url;
    public String versionName;
    public String versionNumber;

    public boolean isResult() {
        return result;
    }
}
