/*
 * Holds a nested list of the same type, with a plain getter and setter and nothing else.
 */
package com.evvovan.www.loye.code.menu.bean;

import java.util.List;

public class MenuCollectBean {
    private List<MenuCollectBean> list;

    public List<MenuCollectBean> getList() {
        return list;
    }

    public void setList(List<MenuCollectBean> list) {
        this.list = list;
    }
}
