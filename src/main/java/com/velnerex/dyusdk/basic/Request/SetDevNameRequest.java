/*
 * Five slots; values pass through escape in wsRequestStruct, so a ChannelName holding &, < or >
 * reaches the CMS as entities and doesn't break the XML.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call SetDevName: Account, LoginSession, DevID, ChannelNo, ChannelName, sent in this order.
 */
public class SetDevNameRequest extends SoapRequest {

    public SetDevNameRequest() {
        // ChannelNo comes before ChannelName, and both follow the session fields.
        super("Account", "LoginSession", "DevID", "ChannelNo", "ChannelName");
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

    public void setChannelName(Object value) {
        set("ChannelName", value);
    }
}
