/*
 * Holds a list of StoreInfoBean items; getLists returns null until setLists is called.
 */
package com.evvovan.www.loye.code.mine.bean;

import com.evvovan.www.loye.code.market.bean.StoreInfoBean;

import java.util.List;

public class StoreListBean {

    private List<StoreInfoBean> lists;

    public List<StoreInfoBean> getLists() {
        return lists;
    }

    public void setLists(List<StoreInfoBean> lists) {
        this.lists = lists;
    }
}
