/*
 * Plain holder with a getter and setter for each field, shared by the add and edit calls, which
 * differ only in action. A null babyId stays null in the body.
 */
package com.minonix.sdk.account.bean;

import com.minonix.sdk.base.bean.JuanReqData;

/**
 * Body of one cloud request: babyId, nickname, birthday, sex.
 */
public class AddBabyInfoReq extends JuanReqData {

    private String babyId;
    private String nickname;
    private String birthday;
    private String sex;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
