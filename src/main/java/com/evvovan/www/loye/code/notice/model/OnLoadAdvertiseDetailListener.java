package com.evvovan.www.loye.code.notice.model;

import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;

/**
 * 获取广告详情
 */

public interface OnLoadAdvertiseDetailListener {

    /**
     * 成功
     * @param item
     */
    void onSuccess(AdvertiseBean item);

    /**
     * 失败
     * @param errorStr
     * @param e
     */
    void onFailure(String errorStr, Exception e);
}
