/*
 * Holds the signed-in user's profile as plain fields with getters and setters and no logic of its
 * own. LoginActivity puts the instance it receives after login into MyApplication.mUserBean and
 * passes it to SharePrefUtils.setUserInfo. Being Serializable, it can also be put into an Intent
 * or Bundle.
 */
package com.evvovan.www.loye.code.login.bean;

import java.io.Serializable;

/** The signed-in user as the server sends it on log-in and register. */
public class UserBean implements Serializable {

    /**
     * Numeric id; 0 until set.
     */
    private int user_id;
    private String mobile;
    private String nickname;
    private String head_pic;
    private String address;
    /**
     * Age, height and weight are kept as text, so any arithmetic on them needs parsing by the
     * caller, which must cope with null or non-numeric values.
     */
    private String age;
    private String height;
    private String weight;
    private String profession;
    private String invitation_code;
    /**
     * Kept as an int flag rather than a boolean; 0 until set.
     */
    private int is_vip;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
