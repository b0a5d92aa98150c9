/*
 * Holds the list of items parsed from a medical list response; JsonModel wraps it before the
 * listener receives it.
 */
package com.evvovan.www.loye.code.healthy.bean;

import java.util.List;

/**
 * Description：商品列表实体类
 */
public class HealthyListBean {

    private List<HealthyDetailBean> goods_list;

    public List<HealthyDetailBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<HealthyDetailBean> goods_list) {
        this.goods_list = goods_list;
    }

}
