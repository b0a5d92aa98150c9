/*
 * Screen for changing the logged-in user's password. It fills the phone field from
 * MyApplication.mUserBean and locks it, requests an SMS code, and has the server check the entered
 * code. A successful check opens SetNewPasswordActivity with type "modify" and finishes this
 * screen. Requests go straight through OkHttpUtils, with a LoadingDialog for each call. After a
 * code is sent, a 60-second TimeCount disables the send button and shows the seconds left. With no
 * text watcher, the button is enabled at start and is otherwise changed only by the countdown.
 */
package com.evvovan.www.loye.code.login.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.TimeCount;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

/**
 * 修改密码界面
 */

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.editText_username)
    EditText mEdtPhone;
    @BindView(R.id.editText_verify_code)
    EditText mEdtVerifyCode;

    @BindView(R.id.button_send_verify_code)
    Button mBtnGetCode;

    /**
     * Current countdown, kept so onDestroy can cancel it. It is null until the first code is sent.
     */
    private TimeCount time;
    private int millisInFuture = 1000 * 60;//60秒
    private int countDownInterval = 500; //0.5s
    private boolean isTimeOff = true;//判断按钮是否重新置为一分钟设定内容和是否可点击状态位

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_password);
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, instead of the keyboard
        // covering the lower fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTitleBar(R.string.title_modify_password, true);
    }

    @Override
    protected void initView() {
        // Reads the mobile number of the static user held by MyApplication. mUserBean is
        // dereferenced directly, so it must be set before this screen opens.
        mEdtPhone.setText(MyApplication.mUserBean.getMobile());
        mEdtPhone.setEnabled(false);
        // The number cannot be edited, so the send button is enabled at once, without the
        // 11-character check.
        setCodeBtnEnable(true);
    }

    @OnClick({R.id.button_send_verify_code, R.id.button_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_send_verify_code:
                if (CheckUtils.isMobile(ModifyPasswordActivity.this, getUsername())) {
                    getModifyCode();
                }
                break;
            case R.id.button_register:
                // The code is checked only if CheckUtils.isVerifyCode accepts the input. The phone
                // number is not rechecked here because the field is locked.
                if (CheckUtils.isVerifyCode(ModifyPasswordActivity.this, getVerifyCode()))
                    validateCode();
                break;
        }
    }

    //开始计时
    private void startTimer() {
        time = new TimeCount(millisInFuture, countDownInterval, new TimeCount.OnTimeCountListener() {
            @Override
            public void TimeCount() {
                // Disables the send button for as long as the countdown runs.
                setCodeBtnEnable(false);
                isTimeOff = false;
            }

            @Override
            public void onFinish() {
                mBtnGetCode.setText(getResources().getString(R.string.text_get_verify_code));
                // Re-enables the button when the countdown ends, but only if the stored number is
                // 11 characters long.
                if (getUsername().length() == 11) {
                    setCodeBtnEnable(true);
                } else {
                    setCodeBtnEnable(false);
                }
                isTimeOff = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 30400 ms displays as 30秒.
                mBtnGetCode.setText(millisUntilFinished / 1000 + "秒");
            }
        });
        time.start();
    }

    //设置获取验证码按钮的状态
    private void setCodeBtnEnable(boolean isEnable) {
        if (isEnable) {
            mBtnGetCode.setEnabled(isEnable);
        } else {
            mBtnGetCode.setEnabled(isEnable);
        }
    }

    /**
     * Starts the countdown only for a true result.
     */
    public void getCodeResult(boolean isSendCode) {
        if (isSendCode) {
            startTimer();
        }
    }

    public String getUsername() {
        return mEdtPhone.getText().toString();
    }

    public String getVerifyCode() {
        return mEdtVerifyCode.getText().toString();
    }

    public void showProgress() {
        LoadingDialog.show(this);
    }

    public void hideProgress() {
        LoadingDialog.dimiss();
    }

    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that is still running and drops the reference.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * 获取验证码
     */
    private void getModifyCode() {
        // 显示loading
        showProgress();
        // 处理结果
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                showLoadFail(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body counts as a failure and shows the generic failure text. Any other
                // body is parsed as a JsonModel.
                if (!TextUtils.isEmpty(response)) {
                    final JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    // Status 1 starts the countdown. The server's msg is then toasted whatever the
                    // status.
                    if (jsonModel.getStatus() == 1) {
                        getCodeResult(true);
                    }

                    hideProgress();
                    showLoadFail(jsonModel.getMsg());
                } else {
                    hideProgress();
                    showLoadFail(getString(R.string.failure_str));
                }
            }
        };
        // 调用服务器接口
        OkHttpUtils.post(this)
                .addParams("scene", "2")
                .addParams("type", "mobile")
                .addParams("mobile", getUsername())
                .url("http://app-server.example//index.php/Home/Api/send_pflmsm_code")
                .build()
                .execute(mCallBack);
    }

    /**
     * 验证验证码
     */
    private void validateCode() {
        // 显示loading
        showProgress();
        // 处理结果
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                showLoadFail(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    final JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    // On status 1, only the navigation and finish run. The intent carries type
                    // "modify" but no mobile extra, unlike the forget flow. hideProgress and the
                    // message toast run only for other statuses.
                    if (jsonModel.getStatus() == 1) {
                        startActivity(new Intent(ModifyPasswordActivity.this,
                                SetNewPasswordActivity.class).putExtra("type", "modify"));
                        finish();
                    }else{
                        hideProgress();
                        showLoadFail(jsonModel.getMsg());
                    }
                } else {
                    hideProgress();
                    showLoadFail(getString(R.string.failure_str));
                }
            }
        };
        // 调用服务器接口
        OkHttpUtils.post(this)
                .addParams("code", getVerifyCode())
                .addParams("mobile", getUsername())
                .addParams("type", "mobile")
                .addParams("scene", "2")
                .url("http://app-server.example//index.php/Home//Api/check_validate_code")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyPasswordActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyPasswordActivity"); // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPause(this);
    }

}
