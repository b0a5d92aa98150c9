/*
 * Contract that a registration-style screen implements, so presenters can read its inputs, hand it
 * the resulting user or code-sent flag, and have it validate the entered passwords.
 */
package com.evvovan.www.loye.code.login.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.login.bean.UserBean;

public interface RegisterView extends CommonView {

    String getUsername();

    String getPassword();

    String getConfirmPassword();

    String getVerifyCode();

    void addRegisterData(UserBean userBean);

    void addGetRegisterCode(boolean isSendCode);

    boolean checkInput(String username, String password, String confirmPassword);
}
