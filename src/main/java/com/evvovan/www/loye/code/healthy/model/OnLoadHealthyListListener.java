/*
 * Receives the outcome of a medical list request: either the whole parsed reply, or a message with
 * an exception that is set only on network errors.
 */
package com.evvovan.www.loye.code.healthy.model;

import com.evvovan.www.loye.code.healthy.bean.HealthyListBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Description：医疗列表业务逻辑回调接口
 */
public interface OnLoadHealthyListListener {

    void onSuccess(JsonModel<HealthyListBean> healthyJsonModel);

    void onFailure(String errorStr, Exception e);
}
