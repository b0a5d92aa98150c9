/*
 * Presenter for the password-recovery screen. It forwards requests to a UserModelImpl and routes
 * the model's callbacks back into a RegisterView. Each request first shows the view's progress and
 * passes this presenter as the OnRegisterListener. Every callback hides progress before it passes
 * on a user, a code-sent flag or an error text, so one progress indicator is opened and closed per
 * request.
 */
package com.evvovan.www.loye.code.login.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.login.listener.OnRegisterListener;
import com.evvovan.www.loye.code.login.model.UserModel;
import com.evvovan.www.loye.code.login.model.UserModelImpl;
import com.evvovan.www.loye.code.login.view.RegisterView;

public class ForgetPresenter implements OnRegisterListener {

    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private UserModel mUserModel;
    private RegisterView mRegisterView;

    public ForgetPresenter(RegisterView registerView) {
        this.mRegisterView = registerView;
        this.mUserModel = new UserModelImpl();
    }

    /**
     * 找回密码
     *
     * @param username
     * @param password
     * @param context
     */
    public void findPassword(String username, String password, Context context) {
        mRegisterView.showProgress();
        // Goes through the model's register call with a null code argument, so recovery reuses the
        // registration path and its result arrives in onRegisterSuccess.
        mUserModel.register("http://app-server.example//index.php/Home/Api/send_pflmsm_code", username, password, null, context, this);
    }

    /**
     * 获取验证码
     *
     * @param scene 验证码类型
     * @param username 手机号码
     * @param context
     */
    public void getForgetPasswordCode(String scene, String username,Context context) {
        mRegisterView.showProgress();
        mUserModel.getRegisterCode("http://app-server.example//index.php/Home/Api/send_pflmsm_code", scene, username, context, this);
    }

    @Override
    public void onRegisterSuccess(UserBean userBean) {
        mRegisterView.hideProgress();
        mRegisterView.addRegisterData(userBean);
    }

    @Override
    public void onGetVerifyCode(boolean isSendCode) {
        mRegisterView.hideProgress();
        mRegisterView.addGetRegisterCode(isSendCode);
    }

    @Override
    public void onFailure(String errorStr, Exception e) {
        mRegisterView.hideProgress();
        mRegisterView.showLoadFail(errorStr);
    }
}
