/*
 * Plain holder of the old and new password. Unlike loginEx, which passes the password through
 * PasswordUtil before setting it, it does no hashing itself.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: oldPasswd, newPasswd.
 */
public class UpdatePasswordReq extends JuanReqData {

    private String oldPasswd;
    private String newPasswd;

    public String getOldPasswd() {
        return oldPasswd;
    }

    public void setOldPasswd(String oldPasswd) {
        this.oldPasswd = oldPasswd;
    }

    public String getNewPasswd() {
        return newPasswd;
    }

    public void setNewPasswd(String newPasswd) {
        this.newPasswd = newPasswd;
    }
}
