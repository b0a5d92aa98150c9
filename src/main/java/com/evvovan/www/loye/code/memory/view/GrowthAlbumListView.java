/*
 * Contract for a growth album list screen. Along with the shared CommonView calls, it receives
 * each loaded page.
 */
package com.evvovan.www.loye.code.memory.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.memory.bean.MemoryListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface GrowthAlbumListView extends CommonView {

    /**
     * 添加成长相册列表信息
     */
    void addGrowthAlbumListData(JsonModel<MemoryListBean> json);
}
