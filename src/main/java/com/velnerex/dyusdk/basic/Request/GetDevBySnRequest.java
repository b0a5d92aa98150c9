/*
 * Identifies the device by DevSn rather than DevID; values are stored by name, so the order of the
 * setter calls doesn't change the envelope's element order.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call GetDevBySn: Account, LoginSession, DevSn, sent in this order.
 */
public class GetDevBySnRequest extends SoapRequest {

    public GetDevBySnRequest() {
        super("Account", "LoginSession", "DevSn");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }

    public void setDevSn(Object value) {
        set("DevSn", value);
    }
}
