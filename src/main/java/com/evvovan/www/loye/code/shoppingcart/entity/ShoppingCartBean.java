package com.evvovan.www.loye.code.shoppingcart.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cart as ajaxCartList answers it: list holds one entry per store, each with its goods. The
 * selection flags are kept on the phone only.
 */
public class ShoppingCartBean implements Serializable {

    private List<ShoppingCartBean> list;
    private int store_id;
    private String store_name;
    private List<Goods> goods;
    private boolean isGroupSelected;

    public List<ShoppingCartBean> getList() {
        return list;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        isGroupSelected = groupSelected;
    }

    /** One cart row: its id (the cart row the server keeps), the good, its price and count. */
    public static class Goods implements Serializable {
        private int id;
        private int goods_id;
        private String goods_name;
        private String original_img;
        private String goods_price;
        private int goods_num;
        private String spec_key_name;
        private boolean isChildSelected;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public boolean isChildSelected() {
            return isChildSelected;
        }

        public void setChildSelected(boolean childSelected) {
            isChildSelected = childSelected;
        }
    }
}
