/*
 * Serializable holder for one product image: its URL, its own id, the goods_id it belongs to, a
 * module int and an img_sort int. Its setters only assign, and its getters only return.
 */
package com.evvovan.www.loye.code.market.bean;

import java.io.Serializable;

public class GoodImage implements Serializable {
    private int module;
    private int goods_id;
    /**
     * This class does no sorting of its own, so ordering images by this value is left to the code
     * that holds the list.
     */
    private int img_sort;
    private int img_id;
    /**
     * Stays null until set, so callers must check it before loading an image.
     */
    private String image_url;

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg_sort(int img_sort) {
        this.img_sort = img_sort;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getModule() {
        return module;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getImg_sort() {
        return img_sort;
    }

    public int getImg_id() {
        return img_id;
    }
}
