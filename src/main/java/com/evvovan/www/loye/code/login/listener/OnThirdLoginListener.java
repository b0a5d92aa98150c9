/*
 * Callback for the third-party login call, delivering its ThirdLoginBean or a failure.
 */
package com.evvovan.www.loye.code.login.listener;

import com.evvovan.www.loye.code.login.bean.ThirdLoginBean;

public interface OnThirdLoginListener {
    void onSuccess(ThirdLoginBean result);

    void onFailure(String msg, Exception e);
}
