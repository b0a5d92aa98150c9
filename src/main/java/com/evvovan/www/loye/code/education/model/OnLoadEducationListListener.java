/*
 * Receives the whole parsed listing reply on success, or a message and an exception that may be
 * null on failure.
 */
package com.evvovan.www.loye.code.education.model;

import com.evvovan.www.loye.code.education.bean.EducationListBean;
import com.evvovan.www.loye.utils.JsonModel;

public interface OnLoadEducationListListener {
    void onSuccess(JsonModel<EducationListBean> jsonModel);

    void onFailure(String msg, Exception e);
}
