package com.evvovan.www.loye.code.notice.model;

import com.evvovan.www.loye.code.notice.bean.AdvertiseBean;
import com.evvovan.www.loye.utils.JsonModel;

/**
 * 获取广告列表
 */

public interface OnLoadAdvertiseListListener {
    /**
     * 成功
     * @param jsonModel
     */
    void onSuccess(JsonModel<AdvertiseBean> jsonModel);

    /**
     *
     * 失败
     * @param errorStr
     * @param e
     */
    void onFailure(String errorStr, Exception e);
}
