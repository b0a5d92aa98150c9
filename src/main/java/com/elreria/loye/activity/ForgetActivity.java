/*
 * Lets a user who forgot their password request a verification code for their phone number.
 * Tapping the send-code button validates the field and calls MWAccountAPI.getPwdWithMobile; a zero
 * result opens GetBackActivity with the number under "phone" and closes this screen. As a
 * TextWatcher on the phone field, the activity swaps the button background between its empty and
 * non-empty looks.
 */
package com.elreria.loye.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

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

/**
 * Registers itself as the phone field's TextWatcher; only afterTextChanged does any work.
 */
public class ForgetActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.forget_phone)
    CustomEditText forgetPhone;
    @BindView(R.id.forget_btn_send_code)
    CountDownTextView forgetBtnSendCode;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bound views and the click listener.
     */
    private Unbinder bind;

    /**
     * 获取验证码流程
     */
    private void getPhoneCode() {
        // Trimmed so surrounding spaces neither fail validation nor reach the request.
        final String reset_phone = forgetPhone.getText().toString().trim();
        if (ValidateUtil.isNull(reset_phone)) {
            mwToaster.show("请输入手机号");
            return;
        }
        if (!ValidateUtil.isMobileNo(reset_phone)) {
            mwToaster.show("请输入正确的手机号");
            return;
        }

        // The request runs only after the number is non-empty and passes isMobileNo; each callback
        // is wrapped in runOnUiThread so toasts and navigation run on the main thread.
        MWAccountAPI.getInstance().getPwdWithMobile(reset_phone, 1, new CMSRequestResultHandler() {
            @Override
            public void onResult(final int result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only 0 counts as success; any other result stays on this screen and
                        // shows the code in the toast.
                        if (result == 0) {
                            mwToaster.show("获取验证码成功");
                            setIntentActivity(GetBackActivity.class, "phone", reset_phone);
                            finish();
                        } else {
                            LogUtil.e(LogUtil.LOG, "获取验证码失败,result=" + result);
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
                        LogUtil.e(LogUtil.LOG, "获取验证码失败,error=" + error + "msg" + msg);
                        mwToaster.show("获取验证码失败," + msg);
                    }
                });
            }
        });
    }
    @OnClick(R.id.forget_btn_send_code)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.forget_btn_send_code:
                // 获取验证码
                getPhoneCode();
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pwd_phone);
        bind = ButterKnife.bind(this);
        forgetPhone.addInputTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("忘记密码？");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only changes the button's look; an empty field is still rejected on tap by getPhoneCode.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            Drawable drawable = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
            forgetBtnSendCode.setBackground(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            forgetBtnSendCode.setBackground(drawable);
        }
    }
}
