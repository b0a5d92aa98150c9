/*
 * Receives the outcome of an order list request: either the whole parsed reply, or a message with
 * an exception that is set only on network errors.
 */
package com.evvovan.www.loye.code.healthy.model;

import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Description：订单列表业务逻辑回调接口
 */
public interface OnLoadHealthyOrderListListener {
    void onSuccess(JsonModel<OrderBean> orderJsonModel);

    void onFailure(String errorStr, Exception e);
}
