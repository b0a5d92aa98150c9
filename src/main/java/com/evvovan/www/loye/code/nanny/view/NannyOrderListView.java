/*
 * View contract for the order list, adding to CommonView the callback that receives a JsonModel of
 * OrderBean.
 */
package com.evvovan.www.loye.code.nanny.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface NannyOrderListView extends CommonView {
    void addOrderListData(JsonModel<OrderBean> model);
}
