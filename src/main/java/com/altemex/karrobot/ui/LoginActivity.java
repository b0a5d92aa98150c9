/*
 * Signs the account and password through SignatureUtil and posts them with the signature fields to
 * the login endpoint. On errorCode 0 it stores the session, opens HomeActivity and finishes
 * itself. The login button is disabled while a request is pending and enabled again in onAfter.
 * Every failure shows a toast, and the server's message is preferred when it has one.
 */
package com.altemex.karrobot.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvovan.www.loye.R;
import com.altemex.karrobot.util.JsonParseUtil;
import com.altemex.karrobot.util.Toaster;
import com.altemex.unikar.karlibrary.model.SignatureBean;
import com.altemex.unikar.karlibrary.okhttp.OkHttpUtils;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;
import com.altemex.unikar.karlibrary.util.SignatureUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Robot account login. A good login stores the account's tokens (flushToken with its expiry in
 * ms), the robot bound to it and the server clock offset in karrobot_shared, then opens the home.
 */
public class LoginActivity extends BaseActivity {
    static final String LOGIN_URL = "http://api.cloud.example/uac/v1/login";
    private static final String TAG_LOGIN = "login";
    private EditText mEtAccount;
    private EditText mEtPassword;
    private Button mBtnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.activity_kar_login, null);
        ((RelativeLayout) findViewById(R.id.rl_body)).addView(contentView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setTitle(getString(R.string.kar_login_title));
        mEtAccount = (EditText) findViewById(R.id.et_kar_account);
        mEtPassword = (EditText) findViewById(R.id.et_kar_password);
        mBtnLogin = (Button) findViewById(R.id.btn_kar_login);
        // Prefills the account that saveLogin stored on the last successful login.
        mEtAccount.setText(SharedPreferencesHelper.getLastKarAccount(this));
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        // The account is trimmed but the password is sent as typed, spaces included.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toaster.showShortToast(this, getString(R.string.kar_login_failed));
            return;
        }
        SignatureBean bean = new SignatureBean();
        bean.setAccount(account);
        bean.setPassword(password);
        // Must run before the getters below, which read the subsystemId, clientId, timestamp and
        // signature from bean.
        SignatureUtil.getSignature(this, "case_login", bean);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("subsystemId", bean.getSubsystemId());
        params.put("clientId", bean.getClientId());
        params.put("timestamp", bean.getTimestamp());
        params.put("signature", bean.getSignature());
        // Blocks a second login while this one is pending. onAfter enables it again.
        mBtnLogin.setEnabled(false);
        OkHttpUtils.getInstance().postAsyn(this, TAG_LOGIN, LOGIN_URL, params, mCallBack);
    }

    private final OkHttpUtils.OkCallBack mCallBack = new OkHttpUtils.OkCallBack() {
        @Override
        public void onBefore(Request request, Object tag) {
        }

        @Override
        public void onAfter(Object tag) {
            // Restores the button that login() disabled.
            mBtnLogin.setEnabled(true);
        }

        @Override
        public void onError(Call call, Response response, Exception e, Object tag) {
            Toaster.showShortToast(LoginActivity.this, getString(R.string.kar_login_failed));
        }

        @Override
        public void onResponse(Object response, Object tag) {
            LoginReply reply = JsonParseUtil.json2Object(response.toString(), LoginReply.class);
            // Falls back to the generic failure text when the reply did not parse or its message
            // is empty.
            if (reply == null || reply.errorCode != 0 || reply.result == null) {
                Toaster.showShortToast(LoginActivity.this, reply != null && !TextUtils.isEmpty(reply.message)
                        ? reply.message : getString(R.string.kar_login_failed));
                return;
            }
            saveLogin(reply.result);
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }
    };

    private void saveLogin(LoginResult result) {
        long now = System.currentTimeMillis();
        // Token and expiry go to karrobot_shared directly. The rest of the session goes through
        // SharedPreferencesHelper.
        SharedPreferences.Editor editor = getSharedPreferences("karrobot_shared", Context.MODE_PRIVATE).edit();
        editor.putString("flushToken", result.flushToken);
        // Stored as an absolute local time in ms: expiresIn 7200 with now 10,000 gives 7,210,000.
        editor.putLong("flushToken_timestamp", now + result.expiresIn * 1000L);
        // commit writes synchronously, so the token is saved before HomeActivity starts.
        editor.commit();
        // Local seconds minus serverTime, which is taken as seconds: now 50,000 ms and serverTime
        // 40 give 50 - 40 = 10.
        SharedPreferencesHelper.setTimeDifference(this, now / 1000 - result.serverTime);
        SharedPreferencesHelper.setAccessToken(this, result.accessToken);
        SharedPreferencesHelper.setAccountId(this, result.passport);
        // A missing robot is stored as "", which HomeActivity shows as the no-robot text.
        SharedPreferencesHelper.setUdId(this, result.udId == null ? "" : result.udId);
        SharedPreferencesHelper.setDeviceAppkey(this, result.deviceAppkey == null ? "" : result.deviceAppkey);
        // Read from the field again, so the saved account is whatever the field holds when the
        // reply arrives.
        SharedPreferencesHelper.setLastKarAccount(this, mEtAccount.getText().toString().trim());
    }

    @Override
    protected void receivedMsg(String msg) {
    }

    /**
     * Only errorCode 0 with a non-null result counts as logged in. saveLogin treats expiresIn as
     * seconds.
     */
    static class LoginReply {
        int errorCode;
        String message;
        LoginResult result;
    }

    static class LoginResult {
        String accessToken;
        String flushToken;
        long expiresIn;
        long serverTime;
        String passport;
        String udId;
        String deviceAppkey;
    }
}
