/*
 * Plain holder of the login body. AccountManager.loginEx fills every field, with passwd already
 * hashed and tm set to the current time in milliseconds as text.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: phone, passwd, tm, wifimac, pcode, lang, pushid.
 */
public class LoginReq extends JuanReqData {

    private String phone;
    private String passwd;
    private String tm;
    /**
     * loginEx puts the session string here.
     */
    private String wifimac;
    /**
     * loginEx sets pcode and lang to fixed values and pushid to an empty string.
     */
    private String pcode;
    private String lang;
    private String pushid;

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

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getWifimac() {
        return wifimac;
    }

    public void setWifimac(String wifimac) {
        this.wifimac = wifimac;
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

    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }
}
