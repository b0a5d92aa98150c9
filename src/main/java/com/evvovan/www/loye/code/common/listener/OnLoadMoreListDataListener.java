/*
 * Callback contract for a paged list request: success delivers a parsed clearance page, and
 * failure delivers a message with its cause.
 */
package com.evvovan.www.loye.code.common.listener;

import com.evvovan.www.loye.code.home.bean.ClearanceBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 加载更多数据请求接口
 */
public interface OnLoadMoreListDataListener {

    void onSuccess(JsonModel<ClearanceBean> jsonModel);

    void onFailure(String errorStr, Exception e);

}
