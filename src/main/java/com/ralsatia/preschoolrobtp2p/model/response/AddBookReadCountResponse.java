/*
 * Gson fills fields by key name; result defaults to false when the reply omits it, so isResult
 * then reads as failure.
 */
package com.ralsatia.preschoolrobtp2p.model.response;

/** Reply of the robot app server: result flag, message and data. */
public class AddBookReadCountResponse {
    public boolean result;
    public String code;
    public String message;
    public Object data;

    public boolean isResult() {
        return result;
    }
}
