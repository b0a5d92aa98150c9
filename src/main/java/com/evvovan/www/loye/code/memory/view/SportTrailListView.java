/*
 * Contract for a sport trail list screen. Along with the shared CommonView calls, it receives each
 * loaded page.
 */
package com.evvovan.www.loye.code.memory.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface SportTrailListView extends CommonView {

    /**
     * 添加运动轨迹列表信息
     */
    void addSportTrailListData(JsonModel<MemoryListBean> json);
}
