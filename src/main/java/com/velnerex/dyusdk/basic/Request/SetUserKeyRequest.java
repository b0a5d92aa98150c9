/*
 * NewPassword comes before Password in the slots, so NewPassword is always the third element sent
 * and Password the fourth, whatever order the setters are called in.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call SetUserKey: Account, LoginSession, NewPassword, Password, sent in this order.
 */
public class SetUserKeyRequest extends SoapRequest {

    public SetUserKeyRequest() {
        super("Account", "LoginSession", "NewPassword", "Password");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setLoginSession(Object value) {
        set("LoginSession", value);
    }

    public void setNewPassword(Object value) {
        set("NewPassword", value);
    }

    public void setPassword(Object value) {
        set("Password", value);
    }
}
