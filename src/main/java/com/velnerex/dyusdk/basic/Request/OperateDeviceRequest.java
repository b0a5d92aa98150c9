/*
 * Six slots; Operate and Message are stored like the rest, as Objects later written with toString,
 * so the caller decides their text form.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call OperateDevice: Account, LoginSession, DevID, ChannelNo, Operate, Message, sent in this order.
 */
public class OperateDeviceRequest extends SoapRequest {

    public OperateDeviceRequest() {
        super("Account", "LoginSession", "DevID", "ChannelNo", "Operate", "Message");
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

    public void setOperate(Object value) {
        set("Operate", value);
    }

    public void setMessage(Object value) {
        set("Message", value);
    }
}
