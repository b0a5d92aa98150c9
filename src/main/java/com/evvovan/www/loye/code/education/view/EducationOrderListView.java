/*
 * Order list contract: on top of CommonView, it receives each OrderBean page in JsonModel.
 */
package com.evvovan.www.loye.code.education.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface EducationOrderListView extends CommonView {

    void addOrderListData(JsonModel<OrderBean> mOrderListDatas);
}
