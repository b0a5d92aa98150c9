/*
 * Plain holder of one phone number, with no checks on its format.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: phone.
 */
public class CheckRegisteReq extends JuanReqData {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
