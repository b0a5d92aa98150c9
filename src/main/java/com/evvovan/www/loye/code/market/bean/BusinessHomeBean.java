/*
 * Holds what is needed for one store's home view: a StoreInfoBean, the int is_store_collect, a
 * list of SubCat entries and a list of GoodBean items. The setters store the references they are
 * given as is, and the getters return them, null until set.
 */
package com.evvovan.www.loye.code.market.bean;

import java.util.List;

public class BusinessHomeBean {

    private StoreInfoBean storeInfo;
    /**
     * Held as an int, not a boolean, with no range check, so any int is kept; it reads 0 until
     * set.
     */
    private int is_store_collect;
    private List<SubCat> sub_cat;
    private List<GoodBean> goods_list;

    public List<SubCat> getSub_cat() {
        return sub_cat;
    }

    public void setSub_cat(List<SubCat> sub_cat) {
        this.sub_cat = sub_cat;
    }



    public List<GoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodBean> goods_list) {
        this.goods_list = goods_list;
    }



    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public int getIs_store_collect() {
        return is_store_collect;
    }

    public void setIs_store_collect(int is_store_collect) {
        this.is_store_collect = is_store_collect;
    }
}
