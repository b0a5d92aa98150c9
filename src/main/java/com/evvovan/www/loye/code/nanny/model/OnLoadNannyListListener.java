/*
 * Receives the list load's outcome: the whole JsonModel of NannyListBean, or a message with an
 * exception that may be null.
 */
package com.evvovan.www.loye.code.nanny.model;

import com.evvovan.www.loye.code.nanny.bean.NannyListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadNannyListListener {
	public void onSuccess(JsonModel<NannyListBean> result);
	public void onFailure(String msg, Exception e);
}
