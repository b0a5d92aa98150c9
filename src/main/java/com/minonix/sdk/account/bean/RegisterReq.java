/*
 * Plain holder of the register body, passed to AccountModel.register. It does no hashing or
 * checking itself, so whoever fills it decides the form of passwd.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: phone, passwd, validCode, pushid, name, tm, lang.
 */
public class RegisterReq extends JuanReqData {

    private String phone;
    private String passwd;
    private String validCode;
    private String pushid;
    private String name;
    /**
     * Unlike LoginReq, this body has no pcode or wifimac field.
     */
    private String tm;
    private String lang;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
