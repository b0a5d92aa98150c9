/*
 * Receives the order load's outcome: the whole JsonModel of OrderBean, or a message with an
 * exception that may be null.
 */
package com.evvovan.www.loye.code.nanny.model;

import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadNannyOrderListListener {
	public void onSuccess(JsonModel<OrderBean> result);
	public void onFailure(String msg, Exception e);
}
