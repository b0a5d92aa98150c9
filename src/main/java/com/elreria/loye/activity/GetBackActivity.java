/*
 * Second step of password recovery: it reads the phone number from the launching intent's "phone"
 * extra, lets the user request a fresh SMS code, and then submits that code with a new password
 * through MWAccountAPI. On a successful reset it opens LoginActivity and closes itself. Every
 * server result is posted through runOnUiThread before it shows a toast or changes activity, so
 * callbacks on another thread can still update the UI. Watchers on the two inputs restyle the
 * reset button and cap the password length while the user types. ButterKnife binds the views in
 * onCreate, and the Unbinder kept there is released in onDestroy.
 */
package com.elreria.loye.activity;

import android.content.Intent;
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
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CountDownTextView;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.custom_view.LastInputEditText;
import com.minonix.appcommon.util.MD5Util;

public class GetBackActivity extends BaseActivity  implements TextWatcher {


    /**
     * Handle returned by ButterKnife.bind in onCreate; unbind in onDestroy sets the four view
     * fields to null, so they must not be used after that.
     */
    private Unbinder bind;

    /**
     * Read once in onCreate from the intent extra and never changed; resetpwd checks it with
     * ValidateUtil.isNull before sending anything, but resendCode passes it as given.
     */
    private String phone;

    /**
     * Its text changes reach this activity's afterTextChanged, which switches the reset button's
     * background.
     */
    @BindView(R.id.getback_input_vcode)
    CustomEditText getbackInputVcode;//短信验证码
    @BindView(R.id.getback_btn_resend_vcode)
    CountDownTextView getbackBtnResendVcode;//获取验证码
    /**
     * onCreate attaches a watcher to this field that keeps its text at 16 characters or fewer.
     */
    @BindView(R.id.getback_pwd)
    LastInputEditText getbackPwd;
    @BindView(R.id.getback_btn_reset_pwd)
    TextView getbackBtnResetPwd;

    /**
     * Both buttons are bound here: the resend button asks for a new code, the reset button sets
     * the new password.
     */
    @OnClick({R.id.getback_btn_resend_vcode, R.id.getback_btn_reset_pwd})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.getback_btn_resend_vcode://重新获取验证码
                resendCode();
                break;
            case R.id.getback_btn_reset_pwd://重置密码
                resetpwd();
                break;
            default:
                break;
        }
    }

    /**
     * 重新获取验证码
     */
    private void resendCode() {
        // There is no local check here. A result of 0 counts as success, and any other result or
        // an onError call shows a failure toast with the code or the message.
        MWAccountAPI.getInstance().GetSMSAuthCodeForResetPwd(phone, new CMSRequestResultHandler() {
            @Override
            public void onResult(final int result) {
                // The handler gives no promise about which thread it runs on, so the toast is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            mwToaster.show("获取验证码成功");
                        } else {
                            mwToaster.show("获取验证码失败,result=" + result);
                        }
                    }
                });
            }

            @Override
            public void onError(final int error, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mwToaster.show("获取验证码失败," + msg);
                    }
                });
            }
        });
    }

    /**
     * 重置密码
     */
    private void reset() {
        String code = getbackInputVcode.getText().toString();
        String newPass = getbackPwd.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(newPass)) {
            mwToaster.show("验证码，密码不能为空");
        } else {
            MD5Util.md5("YOUR_PASSWORD_SALT" + newPass);
        }
    }


    /**
     * Both inputs are trimmed first, so a code or password made only of spaces counts as empty.
     * The checks stop at the first failure: the empty check runs before validatePassword, so blank
     * fields get the empty-field toast and not the format toast.
     */
    private void resetpwd() {

        String reset_pwd = getbackPwd.getText().toString().trim();
        String reset_code = getbackInputVcode.getText().toString().trim();


        if (ValidateUtil.isNull(phone) || ValidateUtil.isNull(reset_pwd) || ValidateUtil.isNull(reset_code)) {

            mwToaster.show("验证码，密码不能为空");


        } else if (!ValidateUtil.validatePassword(reset_pwd)) {

            mwToaster.show("密码必须为6-20位的字母或数字或_");
        } else {

            // The trimmed password is sent as typed, and a result of 0 means success.
            MWAccountAPI.getInstance().resetPwdWithMobile(phone, reset_code, reset_pwd, new CMSRequestResultHandler() {
                @Override
                public void onResult(final int result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 0) {
                                mwToaster.show("重置密码成功");
                                // finish runs after startActivity, so Back from the login screen
                                // does not return to this recovery step.
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                // A non-zero result is both logged and shown with its numeric
                                // code, so the user sees the same value that the log records.
                                LogUtil.e(LogUtil.LOG, "找回失败,result=" + result);
                                mwToaster.show("找回失败,result=" + result);
                            }
                        }
                    });
                }

                @Override
                public void onError(final int error, final String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(LogUtil.LOG, "找回失败,error=" + error + ",msg=" + msg);
                            mwToaster.show("找回失败," + msg);
                        }
                    });
                }
            });
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pwd_code);
        bind = ButterKnife.bind(this);
        // May be null if the launching intent has no "phone" extra.
        phone = getIntent().getStringExtra("phone");
        getbackBtnResendVcode.setText("重新获取");
        Drawable drawable = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
        getbackBtnResendVcode.setBackground(drawable);
        getbackBtnResendVcode.setTextColor(Color.WHITE);
        // addInputTextChangedListener belongs to CustomEditText; it routes code-field edits to
        // this activity's TextWatcher methods.
        getbackInputVcode.addInputTextChangedListener(this);
        getbackPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 16 characters, the character before the cursor is dropped and the delete
                // fires this watcher again, which repeats until the length is 16. For example,
                // pasting 20 characters trims to 19, 18, 17 and then 16.
                if (s.toString().length() > 16) {
                    // getSelectionEnd can return 0, or -1 when there is no cursor; in both cases
                    // the last character is removed instead.
                    int end = getbackPwd.getSelectionEnd();
                    if (end <= 0) {
                        end = s.length();
                    }
                    s.delete(end - 1, end);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("找回密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null, so any callback that arrives later and touches a
        // view would find no view.
        bind.unbind();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty code gives the confirm background, and any text gives the blue hollow one. Only
        // the code field is watched, so typing a password never changes the button.
        if (TextUtils.isEmpty(s)) {
            Drawable drawable = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
            getbackBtnResetPwd.setBackground(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            getbackBtnResetPwd.setBackground(drawable);
        }
    }


}
