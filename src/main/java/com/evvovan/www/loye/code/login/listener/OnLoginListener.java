/*
 * Result callback for login: a UserBean on success, or else a message and an exception that may be
 * null.
 */
package com.evvovan.www.loye.code.login.listener;

import com.evvovan.www.loye.code.login.bean.UserBean;

public interface OnLoginListener {
    void onSuccess(UserBean result);

    void onFailure(String msg, Exception e);
}
