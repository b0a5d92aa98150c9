/*
 * Login screen contract: credential check, loading indicator, navigation home, and messages as
 * text or int.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import com.arellomobile.mvp.MvpView;

public interface LoginView extends MvpView {

    void loginValidate(String username, String password);

    void showLoading();

    void hideLoading();

    void navigateToHome();

    void showMsg(String msg);

    void showMsg(int msg);
}
