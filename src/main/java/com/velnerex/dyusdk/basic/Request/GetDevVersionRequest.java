/*
 * Three slots filled by name; calling a setter twice keeps only the last value, and a slot left
 * unset is sent as an empty element.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call GetDevVersion: Account, LoginSession, DevID, sent in this order.
 */
public class GetDevVersionRequest extends SoapRequest {

    public GetDevVersionRequest() {
        super("Account", "LoginSession", "DevID");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }

    public void setDevID(Object value) {
        set("DevID", value);
    }
}
