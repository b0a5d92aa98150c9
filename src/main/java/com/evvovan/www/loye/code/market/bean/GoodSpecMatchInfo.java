/*
 * A plain data holder that pairs a key with a price and a stock count.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

/** Price and stock of one combination of specs (spec_goods_price). */
public class GoodSpecMatchInfo implements Serializable {

    private String key;
    /**
     * The price is text, so the caller either shows it as is or parses it.
     */
    private String price;
    /**
     * Stock count; 0 when it is not set.
     */
    private int store_count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }
}
