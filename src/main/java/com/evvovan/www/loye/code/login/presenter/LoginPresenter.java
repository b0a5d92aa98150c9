/*
 * Presenter that sends account or third-party login requests through a UserModelImpl and hands the
 * outcome to a LoginView. Both login methods show progress and then call the model with this
 * presenter as the listener. A failure hides progress and shows the message text.
 */
package com.evvovan.www.loye.code.login.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.login.listener.OnLoginListener;
import com.evvovan.www.loye.code.login.model.UserModel;
import com.evvovan.www.loye.code.login.model.UserModelImpl;
import com.evvovan.www.loye.code.login.view.LoginView;

/**
 * mvp 的P 代理层 逻辑实现层 处理逻辑 传递逻辑
 * 处理Model和View的交互
 */

public class LoginPresenter implements OnLoginListener {

    private UserModel mUserModel;
    private LoginView mLoginView;

    public LoginPresenter(LoginView loginView) {
        this.mLoginView = loginView;
        this.mUserModel = new UserModelImpl();
    }

    /**
     * 处理登录逻辑
     *
     * @param username
     * @param password
     * @param context
     */
    public void login(String username, String password,Context context) {
        // 显示loading
        mLoginView.showProgress();
        // model层逻辑登录逻辑
        mUserModel.login("http://app-server.example//index.php/Mobile/User/do_login", username, password,context, this);
    }

    /**
     * 处理第三方登录逻辑
     *
     * @param auth
     * @param openid
     * @param name
     * @param iconurl
     * @param gender
     */
    public void trilateralLogin(String auth, String openid, String name,
                                String iconurl, String gender,Context context) {
        mLoginView.showProgress();
        // Forwards the provider name, openid and profile fields unchanged, and the same onSuccess
        // and onFailure callbacks as the password login report the result.
        mUserModel.getTrilateralLogin("http://app-server.example//index.php/Mobile/user/do_login", auth,
                openid, name, iconurl, gender,context, this);
    }

    @Override
    public void onSuccess(UserBean userBean) {
        // Does not call hideProgress, unlike onFailure, so any closing of the loading indicator
        // after a successful login has to happen in the view's addLoginData.
        mLoginView.addLoginData(userBean);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mLoginView.hideProgress();
        mLoginView.showLoadFail(errorStr);
    }
}
