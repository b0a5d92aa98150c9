/*
 * Mirrors MonAddShareDevMcRequest without Begintime, Endtime and Privilege; the five values are
 * held by name, and one left unset goes out empty.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonCancelShareDevMc: Account, LoginSession, DevID, Someone, ChannelNo, sent in this order.
 */
public class MonCancelShareDevMcRequest extends SoapRequest {

    public MonCancelShareDevMcRequest() {
        // Someone comes before ChannelNo here, as it does in the add request.
        super("Account", "LoginSession", "DevID", "Someone", "ChannelNo");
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

    public void setSomeone(Object value) {
        set("Someone", value);
    }

    public void setChannelNo(Object value) {
        set("ChannelNo", value);
    }
}
