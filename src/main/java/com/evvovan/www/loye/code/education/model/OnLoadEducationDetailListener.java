/*
 * Receives the parsed education detail on success, or a message and possibly null exception on
 * failure.
 */
package com.evvovan.www.loye.code.education.model;

import com.evvovan.www.loye.code.education.bean.EducationDetailBean;

public interface OnLoadEducationDetailListener {
    void onSuccess(EducationDetailBean goodDetailsBean);

    void onFailure(String msg, Exception e);
}
