/*
 * The largest request here, with eight slots; values are kept as Objects and written with
 * toString, so Begintime and Endtime go out in whatever text form the caller's objects produce.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonAddShareDevMc: Account, LoginSession, DevID, Someone, Begintime, Endtime, Privilege, ChannelNo, sent in this order.
 */
public class MonAddShareDevMcRequest extends SoapRequest {

    public MonAddShareDevMcRequest() {
        // ChannelNo is last, after Privilege, so it is the eighth element of the envelope.
        super("Account", "LoginSession", "DevID", "Someone", "Begintime", "Endtime", "Privilege", "ChannelNo");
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

    public void setBegintime(Object value) {
        set("Begintime", value);
    }

    public void setEndtime(Object value) {
        set("Endtime", value);
    }

    public void setPrivilege(Object value) {
        set("Privilege", value);
    }

    public void setChannelNo(Object value) {
        set("ChannelNo", value);
    }
}
