/*
 * Registration carries no LoginSession; its seven values are stored by name and read back by index
 * in constructor order.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MobileRegister: Account, MobileTel, TelPassword, PwdType, DevID, DevKey, AppKey, sent in this order.
 */
public class MobileRegisterRequest extends SoapRequest {

    public MobileRegisterRequest() {
        // A PwdType passed as an int is typed as an integer, while the same value passed as a
        // String is typed as a string, though both are written as text.
        super("Account", "MobileTel", "TelPassword", "PwdType", "DevID", "DevKey", "AppKey");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setMobileTel(Object value) {
        set("MobileTel", value);
    }

    public void setTelPassword(Object value) {
        set("TelPassword", value);
    }

    public void setPwdType(Object value) {
        set("PwdType", value);
    }

    public void setDevID(Object value) {
        set("DevID", value);
    }

    public void setDevKey(Object value) {
        set("DevKey", value);
    }

    public void setAppKey(Object value) {
        set("AppKey", value);
    }
}
