/*
 * Receives a list load's result: either the parsed bean, or a message with an optional exception.
 */
package com.evvovan.www.loye.code.educationline.model;

import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;

public interface OnLoadEducationLineListener {
    void onSuccess(EducationLineCollectBean educationLineBean);
    void onFailure(String msg, Exception e);
}
