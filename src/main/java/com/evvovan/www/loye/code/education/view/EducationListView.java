/*
 * List screen contract: on top of CommonView, it receives each loaded page wrapped in JsonModel.
 */
package com.evvovan.www.loye.code.education.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.education.bean.EducationListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface EducationListView extends CommonView {

    void addEducationListData(JsonModel<EducationListBean> mEducationListDatas);
}
