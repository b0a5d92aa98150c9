/*
 * Four slots filled by name; UserHeadImg is an Object like the rest, so whatever it holds is sent
 * as its toString text, escaped for XML.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call SetUserName: Account, LoginSession, UserName, UserHeadImg, sent in this order.
 */
public class SetUserNameRequest extends SoapRequest {

    public SetUserNameRequest() {
        super("Account", "LoginSession", "UserName", "UserHeadImg");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }

    public void setUserName(Object value) {
        set("UserName", value);
    }

    public void setUserHeadImg(Object value) {
        set("UserHeadImg", value);
    }
}
