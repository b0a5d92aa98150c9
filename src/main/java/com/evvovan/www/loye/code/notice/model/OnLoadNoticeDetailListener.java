package com.evvovan.www.loye.code.notice.model;

import com.evvovan.www.loye.code.notice.bean.NoticeBean;

/**
 * 获取通知详情
 */

public interface OnLoadNoticeDetailListener {

    /**
     * 成功
     * @param item
     */
    void onSuccess(NoticeBean item);

    /**
     * 失败
     * @param errorStr
     * @param e
     */
    void onFailure(String errorStr, Exception e);
}
