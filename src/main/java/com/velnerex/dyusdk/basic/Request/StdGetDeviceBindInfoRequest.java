package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call StdGetDeviceBindInfo: Account, LoginSession, sent in this order.
 */
public class StdGetDeviceBindInfoRequest extends SoapRequest {

    public StdGetDeviceBindInfoRequest() {
        super("Account", "LoginSession");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }
}
