/*
 * Receives the whole store home JsonModel on success, or a failure message plus an exception that
 * may be null.
 */
package com.evvovan.www.loye.code.market.model;

import com.evvovan.www.loye.code.market.bean.BusinessHomeBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadBusinessHomeDataListener {
    void onSuccess(JsonModel<BusinessHomeBean> result);

    void onFailure(String msg, Exception e);
}
