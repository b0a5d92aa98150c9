/*
 * Callback through which a screen receives list results of HealthyListBean wrapped in a JsonModel.
 */
package com.evvovan.www.loye.code.healthy.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.healthy.bean.HealthyListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface MedicalListView extends CommonView {
    void addMedicalListData(JsonModel<HealthyListBean> mList);
}
