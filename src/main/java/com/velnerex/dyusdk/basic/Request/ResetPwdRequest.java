/*
 * Uses TelPassword and NewPassword instead of a session; each is stored by name and written with
 * toString, so the caller supplies them in their final form.
 */
package com.velnerex.dyusdk.basic.Request;

/**
 * SOAP request of the CMS call ResetPwd: Account, TelPassword, NewPassword, sent in this order.
 */
public class ResetPwdRequest extends SoapRequest {

    public ResetPwdRequest() {
        super("Account", "TelPassword", "NewPassword");
    }

    public void setAccount(Object value) {
        set("Account", value);
    }

    public void setTelPassword(Object value) {
        set("TelPassword", value);
    }

    public void setNewPassword(Object value) {
        set("NewPassword", value);
    }
}
