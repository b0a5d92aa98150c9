/*
 * Same fields and order as AddDevRequest; the setters fill the slots named in the constructor, and
 * the elements are always written in that order whatever order the setters are called in.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call DelDev: Account, LoginSession, DevID, DevKey, sent in this order.
 */
public class DelDevRequest extends SoapRequest {

    public DelDevRequest() {
        super("Account", "LoginSession", "DevID", "DevKey");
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

    public void setDevKey(Object value) {
        set("DevKey", value);
    }
}
