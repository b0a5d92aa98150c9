/*
 * Receives the outcome of an information list request: either the whole parsed reply, or a message
 * with an exception that is set only on network errors.
 */
package com.evvovan.www.loye.code.healthy.model;

import com.evvovan.www.loye.code.healthy.bean.ArticleDetailBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * Description：资讯列表业务逻辑回调接口
 */
public interface OnLoadInformationListListener {
    void onSuccess(JsonModel<ArticleDetailBean> healthyJsonModel);

    void onFailure(String errorStr, Exception e);
}
