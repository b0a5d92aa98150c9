/*
 * Uses one class for both a store group and a cart line. A group fills the store fields and list,
 * a line fills the goods fields, and the unused fields keep their defaults. After parsing, only
 * goods_num and the check flag change; the adapter and ShoppingCartBiz change them in place.
 */
package com.evvovan.www.loye.code.shoppingcart.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cart as ajaxCartList answers it, one type on three levels: the answer's list holds one entry
 * per store (store_id, store_name), whose list holds the cart lines (id = cart line, goods_id,
 * goods_name, goods_num, goods_price, spec_key_name, original_img). Whether a line or a store is
 * ticked is kept on the phone only.
 */
public class ShoppingCartBean implements Serializable {

    private List<ShoppingCartBean> list;
    private int store_id;
    private String store_name;
    private int id;
    private int goods_id;
    private String goods_name;
    private int goods_num;
    /**
     * The price is decimal text that ShoppingCartBiz turns into a BigDecimal, so it must parse as
     * a number.
     */
    private String goods_price;
    private String spec_key_name;
    private String original_img;
    /**
     * transient keeps the tick out of Java serialization, so a deserialized copy comes back
     * unticked.
     */
    private transient boolean isChecked;

    public List<ShoppingCartBean> getList() {
        return list;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
