/*
 * Receives the parsed list page on success, or a message and possibly-null exception on failure.
 */
package com.evvovan.www.loye.code.circle.model;

import com.evvovan.www.loye.code.circle.bean.ParentingDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 异步请求数据完成后通知的接口
 */
public interface OnLoadParentingListListener {
    void onSuccess(JsonModel<ParentingDetailBean> jsonModel);

    void onFailure(String errorStr, Exception e);
}
