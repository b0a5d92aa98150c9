/*
 * Receives the whole parsed order reply on success, or a message and an exception that may be null
 * on failure.
 */
package com.evvovan.www.loye.code.education.model;

import com.evvovan.www.loye.code.nanny.bean.OrderBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadEducationOrderListListener {
    void onSuccess(JsonModel<OrderBean> jsonModel);

    void onFailure(String msg, Exception e);
}
