/*
 * Returned through an Observable in APIService, unlike most replies; read data only after checking
 * isResult.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

/** Reply of the robot app server: result flag, message and data. */
public class QiNiuConfigResponse {
    public boolean result;
    public String code;
    public String message;
    public Data data;

    /** Upload token and the address uploaded files are read from. */
    public static class Data {
        public String token;
        public String accessUrl;
    }

    public boolean isResult() {
        return result;
    }
}
