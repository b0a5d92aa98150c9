/*
 * Checks the mobile number, the password and network access on the calling thread, then sends the
 * login request through Retrofit's asynchronous queue. The callback stores the account and the
 * chat credentials before calling navigateToHome. Every outcome reaches the activity through
 * getViewState(), so commands sent while the view is detached are replayed by Moxy's view state.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import com.arellomobile.mvp.InjectViewState;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.pub_utils.StringUtils;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.request.LoginRequest;
import com.ralsatia.preschoolrobtp2p.model.response.RegisterResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.utils.SpUtil;

import cn.jpush.android.api.JPushInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Signs a user in with mobile and password and keeps the account as RegisterPresenter does. */
@InjectViewState
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Each check returns early with a message and never starts loading, so showLoading and
     * hideLoading always come in pairs.
     */
    protected void login(String mobile, String password) {
        if (!StringUtils.isValidMobile(mobile)) {
            getViewState().showMsg(R.string.reg_input_correct_phone_num);
            return;
        }
        if (StringUtils.isEmpty(password)) {
            // Only an empty password is rejected here. A short password that is not empty still
            // goes to the server.
            getViewState().showMsg(R.string.reg_password_less_eight);
            return;
        }
        if (!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            getViewState().showMsg(R.string.no_network);
            return;
        }
        // The loading dialog is shown only after every local check has passed, and both callbacks
        // hide it.
        getViewState().showLoading();
        // The server receives only an MD5 hash of the password, together with the JPush
        // registration ID.
        LoginRequest request = new LoginRequest(mobile, "Android", StringUtils.MD5(password),
                JPushInterface.getRegistrationID(MainApplication.getInstance().getContext()), "YOUR_APP_KEY", "YOUR_CLIENT_ID");
        NetworkClient.getInstance().getService(APIService.class).login(request).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                getViewState().hideLoading();
                RegisterResponse body = response.body();
                // Success requires three things: an HTTP 2xx status, a body that parsed, and
                // body.isResult(). Anything else goes to the error branch below.
                if (response.isSuccessful() && body != null && body.isResult()) {
                    // The account is stored before navigateToHome, because connecting to MQTT
                    // right after may depend on the saved user and token.
                    Account.setUserId(body.data.userId);
                    Account.setLoginToken(body.data.token);
                    Account.setLogin(true);
                    Account.setUser(body.data.userId, body.data.mobile, body.data.userName, body.data.nickName, body.data.headPic);
                    // The chat sign-in values the robot home reads.
                    SpUtil.writeString("IMUserId", body.data.userId);
                    // A missing IM token is stored as an empty string, so readers of IMToken never
                    // receive null.
                    SpUtil.writeString("IMToken", body.data.imToken == null ? "" : body.data.imToken);
                    getViewState().navigateToHome();
                } else {
                    // When the server returns an error status, Retrofit gives no body, so the
                    // status code is shown instead, for example "500".
                    getViewState().showMsg(body != null ? body.message : String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // Called for network errors and unreadable responses. The exception's message is
                // shown as it is.
                getViewState().hideLoading();
                getViewState().showMsg(t.getMessage());
            }
        });
    }
}
