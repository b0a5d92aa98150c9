/*
 * Serializable holder for one product attribute entry: ids for the goods, the attribute and the
 * goods attribute, a module int, and the value and price as Strings. Its setters only assign, and
 * its getters only return.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

public class GoodAttr implements Serializable {
    private int module;
    private int goods_id;
    /**
     * Kept as a String, so any sum or comparison needs parsing first; it stays null until set.
     */
    private String attr_price;
    private int goods_attr_id;
    private int attr_id;
    /**
     * Kept as a String, so the class places no limit on its format.
     */
    private String attr_value;

    public void setModule(int module) {
        this.module = module;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setAttr_price(String attr_price) {
        this.attr_price = attr_price;
    }

    public void setGoods_attr_id(int goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public void setAttr_id(int attr_id) {
        this.attr_id = attr_id;
    }

    public int getModule() {
        return module;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getAttr_price() {
        return attr_price;
    }

    public int getGoods_attr_id() {
        return goods_attr_id;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public int getAttr_id() {
        return attr_id;
    }
}
