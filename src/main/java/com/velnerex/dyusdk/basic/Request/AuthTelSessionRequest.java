/*
 * Holds the Tel and LoginSession values by name; a field that is never set stays null and goes out
 * as an empty element.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call AuthTelSession: Tel, LoginSession, sent in this order.
 */
public class AuthTelSessionRequest extends SoapRequest {

    public AuthTelSessionRequest() {
        super("Tel", "LoginSession");
    }

    public void setTel(Object value) {
        set("Tel", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }
}
