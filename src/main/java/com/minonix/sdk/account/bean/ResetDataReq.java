/*
 * Plain holder of the password-reset body, passed to AccountModel.resetPwd. Here the code field is
 * spelled validcode and the password field newpasswd, both all lower case. These spellings differ
 * between the request classes, so copy field names exactly.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: phone, validcode, pcode, lang, newpasswd.
 */
public class ResetDataReq extends JuanReqData {

    private String phone;
    private String validcode;
    private String pcode;
    private String lang;
    private String newpasswd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidcode() {
        return validcode;
    }

    public void setValidcode(String validcode) {
        this.validcode = validcode;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getNewpasswd() {
        return newpasswd;
    }

    public void setNewpasswd(String newpasswd) {
        this.newpasswd = newpasswd;
    }
}
