/*
 * Account, LoginSession and DevID slots, filled by name; setting one twice keeps the last value,
 * and one left unset is sent empty.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call RebootDev: Account, LoginSession, DevID, sent in this order.
 */
public class RebootDevRequest extends SoapRequest {

    public RebootDevRequest() {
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
