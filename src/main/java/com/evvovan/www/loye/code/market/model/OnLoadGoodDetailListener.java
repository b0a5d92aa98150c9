/*
 * Receives one good's parsed details, or a failure message with an exception that may be null.
 */
package com.evvovan.www.loye.code.market.model;

import com.evvovan.www.loye.code.market.bean.GoodDetailBean;

public interface OnLoadGoodDetailListener {
    void onSuccess(GoodDetailBean result);

    void onFailure(String msg, Exception e);
}
