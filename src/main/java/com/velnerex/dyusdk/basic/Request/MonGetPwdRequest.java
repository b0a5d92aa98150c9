/*
 * Carries no LoginSession; Account, PwdType and AppKey are kept by name, and any value the setters
 * don't touch is sent as an empty element.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call MonGetPwd: Account, PwdType, AppKey, sent in this order.
 */
public class MonGetPwdRequest extends SoapRequest {

    public MonGetPwdRequest() {
        super("Account", "PwdType", "AppKey");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setPwdType(Object value) {
        set("PwdType", value);
    }

    public void setAppKey(Object value) {
        set("AppKey", value);
    }
}
