/*
 * Plain holder of the phone-change body, with no field checked or transformed. It names the field
 * password where LoginReq and RegisterReq use passwd, and validCode in camel case where
 * ResetDataReq uses validcode.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: newPhone, password, validCode, pcode, lang.
 */
public class UpdatePhoneReq extends JuanReqData {

    private String newPhone;
    private String password;
    private String validCode;
    /**
     * pcode is the country-code field, which loginEx fills with a fixed value.
     */
    private String pcode;
    private String lang;

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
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
}
