/*
 * Receives the detail load's outcome: a GoodDetailBean, or a message with an exception that may be
 * null.
 */
package com.evvovan.www.loye.code.nanny.model;

import com.evvovan.www.loye.code.market.bean.GoodDetailBean;

public interface OnLoadNannyDetailListener {
	public void onSuccess(GoodDetailBean data);
	public void onFailure(String msg, Exception e);
}
