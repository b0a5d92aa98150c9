/*
 * Three slots; MinonixUid is stored by name like the others and sent last, after Account and
 * LoginSession, as an empty element if it is never set.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call SetMinonixUid: Account, LoginSession, MinonixUid, sent in this order.
 */
public class SetMinonixUidRequest extends SoapRequest {

    public SetMinonixUidRequest() {
        super("Account", "LoginSession", "MinonixUid");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }

    public void setMinonixUid(Object value) {
        set("MinonixUid", value);
    }
}
