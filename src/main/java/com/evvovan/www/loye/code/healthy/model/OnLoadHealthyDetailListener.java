/*
 * Receives the outcome of a detail request: either the parsed item, or a message with an optional
 * exception.
 */
package com.evvovan.www.loye.code.healthy.model;

import com.evvovan.www.loye.code.healthy.bean.MedicalDetailBean;

/**
 * Description：医疗详情业务逻辑回调接口
 */
public interface OnLoadHealthyDetailListener {

    void onSuccess(MedicalDetailBean medicalDetailBean);

    void onFailure(String errorStr, Exception e);
}
