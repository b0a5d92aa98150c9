/*
 * Four slots filled by name; a ChannelNo set as an Integer is typed INTEGER_CLASS by
 * getPropertyInfo and one set as a String is typed STRING_CLASS, though both are written as text.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonGetDevShareListMc: Account, LoginSession, DevID, ChannelNo, sent in this order.
 */
public class MonGetDevShareListMcRequest extends SoapRequest {

    public MonGetDevShareListMcRequest() {
        super("Account", "LoginSession", "DevID", "ChannelNo");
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

    public void setChannelNo(Object value) {
        set("ChannelNo", value);
    }
}
