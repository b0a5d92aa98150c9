/*
 * Contract for a growth spot list screen. Along with the shared CommonView calls, it receives each
 * loaded page.
 */
package com.evvovan.www.loye.code.memory.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface GrowthSpotListView extends CommonView {

    /**
     * 添加亲子时光列表信息
     */
    void addGrowthSpotListData(JsonModel<MemoryListBean> json);
}
