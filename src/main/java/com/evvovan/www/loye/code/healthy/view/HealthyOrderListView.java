/*
 * Callback that a screen implements to receive order list data, as a JsonModel of OrderBean.
 */
package com.evvovan.www.loye.code.healthy.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface HealthyOrderListView extends CommonView {

    void addOrderListData(JsonModel<OrderBean> orderBeanList);

}
