/*
 * Lets a user create an account with a phone number, an SMS code and a password. The send-code
 * button checks the phone number locally, then asks the server whether it is already registered,
 * and requests an SMS code only when it is not. The finish button checks all three fields locally,
 * then calls registerWithMobile; on result 0 it opens LoginActivity and closes this screen. Text
 * watchers on the phone and code fields restyle the two buttons as they fill or empty. Views are
 * bound in onCreate and unbound in onDestroy.
 */
package com.elreria.loye.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.handler.CMSRequestCheckRegisterHandler;
import com.telderia.cms.handler.CMSRequestGetSMSAuthCodeHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CountDownTextView;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.custom_view.LastInputEditText;
import com.elreria.loye.utils.MyLog;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.register_phone)
    CustomEditText registerPhone;
    @BindView(R.id.register_btn_resend_vcode)
    CountDownTextView registerBtnResendVcode;
    @BindView(R.id.register_input_vcode)
    CustomEditText registerInputVcode;
    @BindView(R.id.register_pwd)
    LastInputEditText registerPwd;
    @BindView(R.id.register_user_secure)
    TextView registerUserSecure;
    @BindView(R.id.register_btn_finish)
    TextView registerBtnFinish;

    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy uses it to release the bound
     * views.
     */
    private Unbinder bind;

    //发送验证码
    public void sendCodebyPhone() {
        final String phone = registerPhone.getText().toString();
        // Empty is checked before format so each case gets its own message.
        if (TextUtils.isEmpty(phone)) {
            mwToaster.show("手机号码不能为空");
            // No request is sent on this path, so the countdown button is reset and the user can
            // tap it again.
            registerBtnResendVcode.reset();
        } else if (!ValidateUtil.isMobile(phone)) {
            mwToaster.show("请输入正确的手机号");
            registerBtnResendVcode.reset();
        } else {
            //注册验证是否注册过
            MWAccountAPI.getInstance().checkRegister(phone, new CMSRequestCheckRegisterHandler() {
                @Override
                public void onResult(final int result, final int exist, String account, String name) {
                    // Handling is posted with runOnUiThread, so the nested request and the
                    // messages start on the main thread whatever thread checkRegister calls back
                    // on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 0) {
                                // Only result 0 with exist 0 leads to the SMS request; result 0
                                // with any other exist value means the number is taken.
                                if (exist == 0) {//手机未注册
                                    MyLog.i("手机未注册" + phone);
                                    MWAccountAPI.getInstance().GetSMSAuthCode(phone, new CMSRequestGetSMSAuthCodeHandler() {
                                        @Override
                                        public void onResult(int result, String cmscode) {
                                            if (result == 0) {
                                                // The returned cmscode is only logged; the user
                                                // enters the code from the SMS into the code field.
                                                MyLog.i("checkRegister:获取验证完成：cmscode=" + cmscode);
                                                mwToaster.show("获取成功，请开发手机查看");
                                            } else {
                                                MyLog.e("获取失败，result=" + result);
                                                mwToaster.show("获取失败，result=" + result);
                                            }
                                        }

                                        @Override
                                        public void onError(int error, String msg) {
                                            MyLog.e("checkRegister:注册验证失败，错误码=" + error + ",msg=" + msg);
                                            mwToaster.show("获取验证码失败," + msg);
                                        }
                                    });
                                } else {
                                    // Reached when the check succeeded but exist is nonzero,
                                    // meaning the number already has an account.
                                    MyLog.e("checkRegister:注册验证失败，该手机已注册，可登陆或找回密码");
                                    mwToaster.show("该手机已注册，可登陆或找回密码");
                                }
                            } else {
                                // A nonzero result means the check itself failed, so exist is not
                                // looked at.
                                MyLog.e("checkRegister:注册验证失败，result=" + result);
                                mwToaster.show("注册出现了问题,result=" + result);
                            }
                        }
                    });
                }
            });
        }
    }

    //注册
    private void registerUser() {
        String rgs_phone = registerPhone.getText().toString();
        String rgs_pwd = registerPwd.getText().toString();
        String rgs_code = registerInputVcode.getText().toString();

        // Only password and phone are tested for emptiness here; the code field is tested last,
        // after the format checks.
        if (!TextUtils.isEmpty(rgs_pwd) && !TextUtils.isEmpty(rgs_phone)) {
            if (!ValidateUtil.isMobile(rgs_phone)) {
                mwToaster.show("请输入正确的手机号");
                return;
            }
            // This length check runs before validatePassword, so a 17-character password gets the
            // 16-character message, not the 6-20 one.
            if (rgs_pwd.length() > 16) {
                mwToaster.show("密码不能超过16位");
                return;
            }

            if (!ValidateUtil.validatePassword(rgs_pwd)) {
                mwToaster.show("请输入6-20位的密码");
                return;
            }

            // Only emptiness is checked locally; whether the code is correct is left to the
            // server.
            if (TextUtils.isEmpty(rgs_code)) {
                mwToaster.show("验证码不正确");
                return;
            }
            MWAccountAPI.getInstance().registerWithMobile(rgs_phone, rgs_pwd, rgs_code, new CMSRequestResultHandler() {
                @Override
                public void onResult(final int result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 0) {
                                mwToaster.show("注册成功");
                                // Finishing after opening LoginActivity takes this screen off the
                                // back stack, so Back does not return to a completed form.
                                setIntentActivity(LoginActivity.class);
                                finish();
                            } else {
                                MyLog.e("注册失败,result=" + result);
                                mwToaster.show("注册失败,result=" + result);
                            }
                        }
                    });
                }

                @Override
                public void onError(int error, String msg) {
                    // Errors log the code and message, and show only the message to the user.
                    MyLog.e("注册失败，错误码=" + error + ",msg=" + msg);
                    mwToaster.show("注册失败," + msg);
                }
            });
        } else {
            mwToaster.show("不能为空");
        }
    }


    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.register_btn_resend_vcode, R.id.register_btn_finish})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.register_btn_resend_vcode:
                sendCodebyPhone();
                break;
            case R.id.register_btn_finish:
                registerUser();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_input);
        bind = ButterKnife.bind(this);
        // Only the phone and code fields get this watcher; edits to the password field do not
        // trigger afterTextChanged.
        registerPhone.addInputTextChangedListener(this);
        registerInputVcode.addInputTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; setting it in onStart reapplies the title each time
        // the screen becomes visible.
        toolbar_txt.setText("注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the view references once the activity is gone.
        bind.unbind();
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both watched fields share this callback, and the editable does not say which one changed, so
     * focus on the phone field stands in for that: phone focused restyles the send-code button,
     * otherwise the finish button.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Example: clearing the phone field while it has focus turns the send-code button gray
        // with the auth-code text color; clearing the code field while it has focus resets the
        // finish button background.
        if (TextUtils.isEmpty(editable)) {
            if (registerPhone.hasFocus()) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.sel_radius_hollow_gray);
                registerBtnResendVcode.setBackground(drawable1);
                registerBtnResendVcode.setTextColor(getResources().getColor(R.color.text_auth_code));
            } else {
                Drawable drawable2 = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
                registerBtnFinish.setBackground(drawable2);
            }
        } else {
            Drawable drawable3 = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            if (registerPhone.hasFocus()) {
                registerBtnResendVcode.setBackground(drawable3);
                registerBtnResendVcode.setTextColor(Color.WHITE);
            } else {
                String phone = registerPhone.getText().toString();
                String password = registerPwd.getText().toString();
                String code = registerInputVcode.getText().toString();
                // The finish button turns blue only when phone, password and code are all
                // non-empty; there is no else, so it keeps its current look otherwise.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    registerBtnFinish.setBackground(drawable3);
                }
            }
        }
    }
}
