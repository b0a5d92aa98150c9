/*
 * Account and LoginSession are its only slots, so getPropertyCount returns 2 and indexes 0 and 1
 * map to them in that order.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonRefreshDevList2Mc: Account, LoginSession, sent in this order.
 */
public class MonRefreshDevList2McRequest extends SoapRequest {

    public MonRefreshDevList2McRequest() {
        super("Account", "LoginSession");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }
}
