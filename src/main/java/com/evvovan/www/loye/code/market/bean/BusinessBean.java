/*
 * Describes a store and also wraps a page of stores: the outer object carries the list, and each
 * store inside carries the id, name, logo and collect fields. Being Serializable, it can be passed
 * in an Intent.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;
import java.util.List;

/** A store row; a page of them is the list of the first. */
public class BusinessBean implements Serializable {

    /**
     * Its element type is this same class, so any element could carry a nested list of its own;
     * nothing here reads one.
     */
    private List<BusinessBean> list;
    private int store_id;
    private String store_name;
    private String store_logo;
    /**
     * Int value; 0 when it is not set.
     */
    private int store_collect;

    public List<BusinessBean> getList() {
        return list;
    }

    public void setList(List<BusinessBean> list) {
        this.list = list;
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

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public int getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }
}
