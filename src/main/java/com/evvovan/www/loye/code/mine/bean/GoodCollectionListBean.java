/*
 * Holds a list of GoodBean items; getLists returns null until setLists is called.
 */
package com.evvovan.www.loye.code.mine.bean;

import com.evvovan.www.loye.code.market.bean.GoodBean;

import java.util.List;

public class GoodCollectionListBean {
    private List<GoodBean> lists;

    public List<GoodBean> getLists() {
        return lists;
    }

    public void setLists(List<GoodBean> lists) {
        this.lists = lists;
    }
}
