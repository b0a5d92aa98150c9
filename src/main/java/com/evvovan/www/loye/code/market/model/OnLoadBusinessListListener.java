/*
 * Receives the whole store list JsonModel on success, or a failure message plus an exception that
 * may be null.
 */
package com.evvovan.www.loye.code.market.model;

import com.evvovan.www.loye.code.market.bean.BusinessBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadBusinessListListener {
    void onSuccess(JsonModel<BusinessBean> result);

    void onFailure(String msg, Exception e);
}
