/*
 * Same two-outcome callback as OnLoadHomeDataListener, but fixed to GoodBean, the type search
 * replies are parsed into.
 */
package com.evvovan.www.loye.code.home.model;

import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadSearchDataListener {
    void onSuccess(JsonModel<GoodBean> jsonModel);

    void onFailure(String msg, Exception e);
}
