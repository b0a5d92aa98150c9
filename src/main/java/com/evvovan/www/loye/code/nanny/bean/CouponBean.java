/*
 * Plain data holder for one coupon, filled through its setters. It is Serializable, so a chosen
 * coupon can be handed between screens in an Intent or a Bundle.
 */
package com.evvovan.www.loye.code.nanny.bean;

import java.io.Serializable;

/** A coupon: money off ("10.00") above a condition amount, in a store, between two times (unix seconds); type 1 full-cut, 2 cash. */
public class CouponBean implements Serializable {

    private int id;
    private int store_id;
    private String store_name;
    /**
     * money and condition stay as decimal text, so comparing or subtracting them needs parsing
     * first, for example new BigDecimal("10.00"). Plain string comparison would rank "9.00" above
     * "10.00".
     */
    private String money;
    private String condition;
    private int type;
    private int createnum;
    private int send_num;
    private int is_receive;
    /**
     * These are seconds, not milliseconds. Multiply by 1000L before building a java.util.Date, or
     * a value such as 1500000000 reads as a moment only days after the epoch.
     */
    private long use_start_time;
    private long use_end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getCreatenum() {
        return createnum;
    }

    public void setCreatenum(int createnum) {
        this.createnum = createnum;
    }

    public int getSend_num() {
        return send_num;
    }

    public void setSend_num(int send_num) {
        this.send_num = send_num;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public long getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(long use_start_time) {
        this.use_start_time = use_start_time;
    }

    public long getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(long use_end_time) {
        this.use_end_time = use_end_time;
    }
}
