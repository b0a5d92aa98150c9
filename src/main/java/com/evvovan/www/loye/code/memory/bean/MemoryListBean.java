/*
 * Wraps the lists array of MemoryDetailBean entries that MemoryModelImpl parses from list
 * responses through JsonModel.
 */
package com.evvovan.www.loye.code.memory.bean;

import java.util.List;

public class MemoryListBean {
    private List<MemoryDetailBean> lists;

    public List<MemoryDetailBean> getLists() {
        return lists;
    }

    public void setLists(List<MemoryDetailBean> lists) {
        this.lists = lists;
    }
}
