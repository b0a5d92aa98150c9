/*
 * Plain holder for requesting a verification code, passed to AccountModel.sendValidCode. All four
 * fields are free strings, so nothing here limits which usage or production values are sent, and
 * unset fields stay null.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: phone, usage, lang, production.
 */
public class ValidCodeReq extends JuanReqData {

    private String phone;
    private String usage;
    private String lang;
    private String production;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }
}
