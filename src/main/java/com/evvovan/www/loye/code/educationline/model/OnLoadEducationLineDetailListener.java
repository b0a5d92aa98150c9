/*
 * Receives a detail load's result: either the parsed bean, or a message with an optional
 * exception.
 */
package com.evvovan.www.loye.code.educationline.model;

import com.evvovan.www.loye.code.educationline.bean.EducationLineDetailBean;

public interface OnLoadEducationLineDetailListener {
    void onSuccess(EducationLineDetailBean educationLineBean);
    void onFailure(String msg, Exception e);
}
