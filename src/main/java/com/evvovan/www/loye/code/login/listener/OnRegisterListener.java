/*
 * Registration callbacks: the new user, the code-send result, or a failure message with a possibly
 * null exception.
 */
package com.evvovan.www.loye.code.login.listener;

import com.evvovan.www.loye.code.login.bean.UserBean;

public interface OnRegisterListener {
    void onRegisterSuccess(UserBean result);

    void onGetVerifyCode(boolean result);

    void onFailure(String msg, Exception e);
}
