/*
 * Registration screen that collects a phone number, verification code, password and confirmation,
 * and hands requests to RegisterPresenter, which reports back through the RegisterView callbacks.
 * Tapping send checks the phone number and asks the presenter for a code. When
 * addGetRegisterCode(true) arrives, a 60-second countdown starts and keeps the send button
 * disabled. The phone text watcher and the countdown share isTimeOff to decide who controls the
 * button. Tapping register validates all four fields before calling the presenter, and
 * addRegisterData shows a success toast and closes the screen.
 */
package com.evvovan.www.loye.code.login.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.login.presenter.RegisterPresenter;
import com.evvovan.www.loye.code.login.view.RegisterView;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.TimeCount;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.editText_username)
    EditText mEdtPhone;
    @BindView(R.id.editText_verify_code)
    EditText mEdtVerifyCode;
    @BindView(R.id.editText_password)
    EditText mEdtPassword;
    @BindView(R.id.editText_confirm_password)
    EditText mEdtConfirmPassword;
    @BindView(R.id.button_send_verify_code)
    Button mBtnGetCode;
    /**
     * Null until the first successful code request; startTimer replaces it on each request, and
     * onDestroy sets it back to null.
     */
    private TimeCount time;
    /**
     * In milliseconds, so 60000 with a 500 ms interval gives roughly 120 onTick calls over one
     * countdown.
     */
    private int millisInFuture = 60000;//倒计时时间长度
    private int countDownInterval = 500;//倒计时时间间隔
    /**
     * True while no countdown is running; the text watcher only changes the send button in that
     * state, so editing the number mid-countdown cannot re-enable it.
     */
    private boolean isTimeOff = true;//倒计时是否结束

    /**
     * Built at field initialisation with this activity as its view, so every presenter result
     * comes back through the overridden methods below.
     */
    private RegisterPresenter mPresenter = new RegisterPresenter(this);

    @OnClick({ R.id.button_send_verify_code, R.id.button_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_send_verify_code:
                // The presenter is called only when CheckUtils.isMobile accepts the current phone
                // text.
                if (CheckUtils.isMobile(RegisterActivity.this, getUsername())) {
                    mPresenter.getRegisterCode("1", getUsername(), RegisterActivity.this);
                }
                break;
            case R.id.button_register:
                // All four inputs, including the confirmation, are checked here, but only
                // username, password and code are sent to the presenter.
                if (CheckUtils.checkInput(RegisterActivity.this, getUsername(), getVerifyCode(), getPassword(), getConfirmPassword())) {
                    mPresenter.register(getUsername(), getPassword(), getVerifyCode(), RegisterActivity.this);
                }
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        // Resizing the window when the keyboard opens keeps the lower fields reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTitleBar(R.string.title_register, true);
    }

    @Override
    protected void initView() {
        addPhoneEditListener();
    }

    private void addPhoneEditListener() {
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isTimeOff) {
                    // The button is enabled only at exactly 11 characters; typing a 10th or 12th
                    // character disables it again.
                    if (s.length() == 11) {
                        setCodeBtnEnable(true);
                    } else {
                        setCodeBtnEnable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void startTimer() {
        time = new TimeCount(millisInFuture, countDownInterval, new TimeCount.OnTimeCountListener() {
            @Override
            public void TimeCount() {
                // Marks the countdown as running so later phone edits leave the button alone.
                setCodeBtnEnable(false);
                isTimeOff = false;
            }

            @Override
            public void onFinish() {
                mBtnGetCode.setText(getResources().getString(R.string.text_get_verify_code));
                // Edits made during the countdown were ignored, so the button state is worked out
                // again from the phone length as it is now.
                if (getUsername().length() == 11) {
                    setCodeBtnEnable(true);
                } else {
                    setCodeBtnEnable(false);
                }
                isTimeOff = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59500 ms left shows as "59秒".
                mBtnGetCode.setText(millisUntilFinished / 1000 + "秒");
            }
        });
        time.start();
    }

    private void setCodeBtnEnable(boolean isEnable) {
        if (isEnable) {
            mBtnGetCode.setEnabled(isEnable);
        } else {
            mBtnGetCode.setEnabled(isEnable);
        }
    }

    @Override
    public void addRegisterData(UserBean userBean) {
        ToastUtils.showShort(this, getString(R.string.text_register_success));
        finish();
    }

    @Override
    public void addGetRegisterCode(boolean isSendCode) {
        // On a failed send no timer starts, so the button keeps its current state and the user can
        // try again.
        if (isSendCode) {
            startTimer();
        }
    }

    @Override
    public String getUsername() {
        return mEdtPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEdtPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mEdtConfirmPassword.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return mEdtVerifyCode.getText().toString();
    }

    @Override
    public boolean checkInput(String username, String password, String verifyCode) {
        return false;
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dimiss();
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running, and only if one was ever started.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause under the same name.
        MobclickAgent.onPageStart("RegisterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
        MobclickAgent.onPause(this);
    }
}
