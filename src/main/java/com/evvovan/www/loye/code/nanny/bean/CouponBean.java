package com.evvovan.www.loye.code.nanny.bean;

import java.io.Serializable;

/**
 * A coupon: type 1 full-cut, 2 cash; money and condition as "12.00" strings; use times in unix seconds.
 */
public class CouponBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private int store_id;
    private String store_name;
    private String money;
    private String condition;
    private int type;
    private int use_start_time;
    private int use_end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(int use_start_time) {
        this.use_start_time = use_start_time;
    }

    public int getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(int use_end_time) {
        this.use_end_time = use_end_time;
    }
}
