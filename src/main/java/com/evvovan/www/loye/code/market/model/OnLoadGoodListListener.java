/*
 * Receives the whole goods list JsonModel, or a failure message with an exception that may be
 * null.
 */
package com.evvovan.www.loye.code.market.model;

import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadGoodListListener {
    void onSuccess(JsonModel<GoodBean> result);

    void onFailure(String msg, Exception e);
}
