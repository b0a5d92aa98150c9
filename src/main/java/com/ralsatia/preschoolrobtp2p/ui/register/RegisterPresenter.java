/*
 * Validates the register, forgot-password and change-password forms, then sends the matching
 * request through NetworkClient's APIService and reports the result back through the view state.
 * verifyInfo is the entry point: it checks connectivity, runs the private verify methods in order,
 * and starts reg, resetPassWord or changePassWord only if every check passes. Every outcome
 * reaches the screen only through getViewState() calls such as showMsg, showLoading, hideLoading,
 * navigateToLogin and shutDown, and that includes validation errors. On a successful registration
 * the shared Account store is filled with the returned user id, token and profile.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import android.text.TextUtils;
import android.widget.Button;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.model.request.ChangePWRequest;
import com.ralsatia.preschoolrobtp2p.model.request.RegisterRequest;
import com.ralsatia.preschoolrobtp2p.model.request.ResetPWRequest;
import com.ralsatia.preschoolrobtp2p.model.request.VerifyCodeRequest;
import com.ralsatia.preschoolrobtp2p.model.response.RegisterResponse;
import com.ralsatia.preschoolrobtp2p.model.response.SimpleResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.pub_utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@InjectViewState
public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Returns true for a number that StringUtils.isValidMobile accepts. Otherwise it shows the
     * correct-phone prompt and returns false, so callers can chain it with && and stop at the
     * first failure.
     */
    private Boolean  verifyPhone(String telNumber) {
        if (StringUtils.isValidMobile(telNumber)) {
            return true;
        }
        getViewState().showMsg(R.string.reg_input_correct_phone_num);
        return false;
    }

    /**
     * Runs its checks in a fixed order and reports only the first problem: length below 8, then a
     * mismatch with the repeated entry, then StringUtils.checkPasswordVar. For example, "abc12345"
     * with "abc12346" passes the length test but fails with reg_password_different. passWord must
     * be non-null because length() is called on it first.
     */
    private Boolean verifyPassWord(String passWord, String passWordAgain){
        if (passWord.length() < 8){
            getViewState().showMsg(R.string.reg_password_less_eight);
            return false;
        }else if (!passWord.equals(passWordAgain)){
            getViewState().showMsg(R.string.reg_password_different);
            return false;
        }else{
            if (StringUtils.checkPasswordVar(passWord)){
                //符合要求
                return true;
            }else{
                getViewState().showMsg(R.string.reg_password_hint);
                return false;
            }
        }
    }

    /**
     * Fails with a prompt when the code is null or empty. It also fails when the button's label
     * equals the resent string, which the code treats as the captcha no longer being usable.
     */
    private boolean verifyCaptcha(String captcha,Button captchaButton) {
        if (TextUtils.isEmpty(captcha)) {
            getViewState().showMsg(R.string.reg_input_authcode_hint);
            return false;
        }

        // The label is compared with the string resolved from the button's own Context, so it must
        // match R.string.resent exactly as the current resources resolve it.
        if (captchaButton.getText().toString().equals(captchaButton.getContext().getString(R.string.resent))) {
            getViewState().showMsg(R.string.reg_input_valid_code);
            return false;
        }
        return true;
    }


    //1==注册，2==忘记密码，3==修改密码
    protected void verifyInfo(final byte step,  final HashMap<String,Object> map,final String phone, final String password, final String passwordAgain
            , final String captcha, final Button captchaButton, final String pushID){
        // Without a connection only the no_network message is shown and nothing is validated. step
        // 1 registers, step 2 resets a forgotten password and step 3 changes the password of the
        // logged-in user; any other value does nothing.
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())){
            switch (step){
                case 1: //注册
                    // The && chain short-circuits, so a bad phone number stops the checks before
                    // the password or captcha is looked at, and only one message appears.
                    if (verifyPhone(phone) && verifyPassWord(password,passwordAgain) && verifyCaptcha(captcha,captchaButton)) {
                        reg(map,phone, password,captcha,pushID);
                        getViewState().showLoading();
                    }
                    break;
                case 2://忘记密码
                    if (verifyPhone(phone) && verifyPassWord(password,passwordAgain) && verifyCaptcha(captcha,captchaButton)) {
                        resetPassWord(phone, password,captcha);
                        getViewState().showLoading();
                    }
                    break;
                case 3://修改密码
                    // The change-password path skips the phone and captcha checks and takes the
                    // user id and token from Account rather than from the form.
                    if (verifyPassWord(password,passwordAgain)) {
                        // The token travels in a separate map that is handed to changePassWord
                        // alongside the request body.
                        HashMap<String, Object> sMap = new HashMap<>();
                        sMap.put("token", Account.getLoginToken());
                        changePassWord(sMap,Account.getUserId(),phone,password);
                        getViewState().showLoading();
                    }
                    break;
            }
        }else{
            getViewState().showMsg(R.string.no_network);
        }
    }

    /**
     * Only the phone number is validated here; on success the view is asked to getVerifyCode, and
     * no request is sent from this method.
     */
    protected void codeIsClick(String phone){
        if (verifyPhone(phone)){
            getViewState().getVerifyCode();
        }
    }

    /**
     * Fires the verification-code request asynchronously with no loading indicator. It shows the
     * server's message, or the HTTP status message when the body is null, and a transport failure
     * shows the exception text.
     */
    protected void findRegisterCode(String phoneString) {
        //申请验证码
        VerifyCodeRequest mverification = new VerifyCodeRequest(phoneString,"YOUR_CLIENT_ID");
        Call<SimpleResponse> call = NetworkClient.getInstance().getService(APIService.class).findRegisterCode(mverification);
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                getViewState().showMsg(response.body() != null ? response.body().message : response.message());
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                getViewState().showMsg(t.getMessage());
            }
        });
    }

    /**
     * map is sent with the request exactly as the caller built it, and the password is passed
     * through StringUtils.MD5 before it goes into RegisterRequest.
     */
    private void reg(final HashMap<String,Object> map, final String phone, final String password, final String authCode, final String pushID){
        getViewState().showLoading();
        RegisterRequest register = new RegisterRequest("YOUR_CLIENT_ID","YOUR_CLIENT_SECRET",phone,authCode, StringUtils.MD5(password),pushID);
        Call<RegisterResponse> call = NetworkClient.getInstance().getService(APIService.class).register(map,register);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                getViewState().hideLoading();
                // Logging runs only when LogUtil.LogOFF is false and a body exists.
                if (!LogUtil.LogOFF && response.body() != null){
                    response.body().toString();
                    LogUtil.LogShow("registwer",response.body().toString(),113);
                }
                // Success needs both a 2xx HTTP status and a body whose isResult() is true.
                // Anything else shows the body's message, or the HTTP status message when there is
                // no body.
                if (response.isSuccessful() && response.body().isResult()){   //如果成功
                    //友盟统计：登陆
                    MobclickAgent.onProfileSignIn(response.body().data.mobile);

                    //把登录信息存储起来
                    Account.setUserId(response.body().data.userId);
                    // Account also receives the token, the login flag and the profile fields, all
                    // read from response.body().data, before the view is told to navigateToLogin.
                    Account.setLoginToken(response.body().data.token);
                    Account.setLogin(true);
                    Account.setUser(response.body().data.userId,response.body().data.mobile,response.body().data.userName,response.body().data.nickName,response.body().data.headPic);

                    getViewState().navigateToLogin();
                    getViewState().hideLoading();
                } else{
                    getViewState().showMsg(response.body() != null ? response.body().message : response.message());
                    getViewState().hideLoading();
                }

            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // A transport failure hides the loading indicator and shows the exception's
                // message.
                getViewState().hideLoading();
                getViewState().showMsg(t.getMessage());
            }
        });
    }

    /**
     * Sends the phone, the captcha and the new password after StringUtils.MD5. Success hides the
     * loading indicator and asks the view to shutDown; failure shows the server's message or the
     * HTTP status message.
     */
    private void resetPassWord(final String phone,  final String password, final String authCode){
        getViewState().showLoading();
        ResetPWRequest register = new ResetPWRequest(phone,authCode, StringUtils.MD5(password),"YOUR_CLIENT_ID");
        Call<SimpleResponse> call = NetworkClient.getInstance().getService(APIService.class).resetPassWord(register);
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                if (!LogUtil.LogOFF && response.body() != null){
                    response.body().toString();
                    LogUtil.LogShow("registwer",response.body().toString(),113);
                }
                if (response.isSuccessful() && response.body().isResult()){   //如果成功
                    getViewState().hideLoading();
                    getViewState().shutDown();
                } else{
                    getViewState().showMsg(response.body() != null ? response.body().message : response.message());
                    getViewState().hideLoading();
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                getViewState().hideLoading();
                getViewState().showMsg(t.getMessage());
            }
        });
    }

    /**
     * Both the old and the new password go through StringUtils.MD5, and map carries the token
     * header built in verifyInfo.
     */
    private void changePassWord(HashMap<String,Object> map, String userID, String oldPW, String newPW){
        getViewState().showLoading();
        ChangePWRequest changePWRequest = new ChangePWRequest(userID, StringUtils.MD5(oldPW),StringUtils.MD5(newPW),"YOUR_CLIENT_ID");
        Call<SimpleResponse> call = NetworkClient.getInstance().getService(APIService.class).changePassWord(map,changePWRequest);
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                // Loading is hidden before any branch, so every response path clears it.
                getViewState().hideLoading();
                if (response.isSuccessful() && response.body().isResult()){   //如果成功
                    getViewState().shutDown();
                } else if (response.body() == null){
                    getViewState().showMsg(response.message());
                } else{
                    // A body code equal to "122" clears the login flag in Account, shows the
                    // message and closes the screen; any other code only shows the message.
                    if (response.body().code.equals("122")){
                        Account.setLogin(false);
                        getViewState().showMsg(response.body().message);
                        getViewState().shutDown();
                    }else{
                        getViewState().showMsg(response.body().message);
                    }

                }

            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                getViewState().hideLoading();
                getViewState().showMsg(t.getMessage());
            }
        });
    }
}
