/*
 * Receives one store's details, or a failure message with an exception that may be null.
 */
package com.evvovan.www.loye.code.market.model;

import com.evvovan.www.loye.code.market.bean.StoreInfoBean;

public interface OnLoadBusinessDetailListener {
    void onSuccess(StoreInfoBean result);

    void onFailure(String msg, Exception e);
}
