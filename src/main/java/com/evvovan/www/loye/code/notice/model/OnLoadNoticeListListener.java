package com.evvovan.www.loye.code.notice.model;

import com.evvovan.www.loye.code.notice.bean.NoticeBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 获取通知列表
 */

public interface OnLoadNoticeListListener {
    /**
     * 成功
     * @param jsonModel
     */
    void onSuccess(JsonModel<NoticeBean> jsonModel);

    /**
     * 失败
     * @param errorStr
     * @param e
     */
    void onFailure(String errorStr, Exception e);
}
