/*
 * Holds one product row's id, name, image, shop and market prices, and a module number, with a
 * getter and a setter for each.
 */
package com.evvovan.www.loye.code.home.bean;

import java.io.Serializable;

/** A good in a sale / hot / new list. */
public class ClearanceBeanListItem implements Serializable {

    /**
     * Serializable lets the item travel in an Intent extra or a Bundle; all fields are primitives
     * or Strings, so serialization needs nothing more.
     */
    private int goods_id;
    private String goods_name;
    private String original_img;
    /**
     * Prices are strings, so any arithmetic or sorting must parse them first.
     */
    private String shop_price;
    private String market_price;
    /**
     * An unset module stays 0; the meaning of its values is left to callers.
     */
    private int module;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }
}
