/*
 * Groups the confirmation goods under the store_id they belong to. goods_list stays null until
 * set, so callers that iterate it must check first.
 */
package com.evvovan.www.loye.code.nanny.bean;

import java.util.List;

/**
 * One store's group of the cart being confirmed (Mobile/Cart/cart2).
 */
public class CartBean {
    private int store_id;
    private List<ElseOrderGoodBean> goods_list;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public List<ElseOrderGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ElseOrderGoodBean> goods_list) {
        this.goods_list = goods_list;
    }
}
