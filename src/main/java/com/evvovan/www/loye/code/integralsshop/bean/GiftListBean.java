/*
 * Holds one gift record as plain fields with a getter and setter for each and no logic or
 * validation, so any value, including null strings and negative counts, is stored as given. It
 * implements Serializable without declaring a serialVersionUID, so the JVM derives the id from the
 * class shape, and adding, removing or retyping a field makes instances serialized earlier
 * unreadable.
 */
package com.evvovan.www.loye.code.integralsshop.bean;

import java.io.Serializable;

public class GiftListBean implements Serializable {

    private int gift_id;
    private String gift_name;
    private int gift_integral;
    private int gift_count;
    /**
     * gift_count and gift_store_count are independent ints, and nothing here keeps one within the
     * other.
     */
    private int gift_store_count;
    private String gift_desc;
    private String gift_img;

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_integral() {
        return gift_integral;
    }

    public void setGift_integral(int gift_integral) {
        this.gift_integral = gift_integral;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public int getGift_store_count() {
        return gift_store_count;
    }

    public void setGift_store_count(int gift_store_count) {
        this.gift_store_count = gift_store_count;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public void setGift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }
}
