/*
 * A login request with seven slots and no LoginSession; every value is stored by name and then
 * read by index, so ClientVersion, ProtocolVersion and ClientType keep the positions the
 * constructor gives them.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonUserLoginMc: Account, TelPassword, PwdType, ClientVersion, ProtocolVersion, ClientType, AppKey, sent in this order.
 */
public class MonUserLoginMcRequest extends SoapRequest {

    public MonUserLoginMcRequest() {
        // A value set as an Integer, ClientType for example, is typed INTEGER_CLASS, while the
        // same value as a String is typed STRING_CLASS.
        super("Account", "TelPassword", "PwdType", "ClientVersion", "ProtocolVersion", "ClientType", "AppKey");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setTelPassword(Object value) {
        set("TelPassword", value);
    }

    public void setPwdType(Object value) {
        set("PwdType", value);
    }

    public void setClientVersion(Object value) {
        set("ClientVersion", value);
    }

    public void setProtocolVersion(Object value) {
        set("ProtocolVersion", value);
    }

    public void setClientType(Object value) {
        set("ClientType", value);
    }

    public void setAppKey(Object value) {
        set("AppKey", value);
    }
}
