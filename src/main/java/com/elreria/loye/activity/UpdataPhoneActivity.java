/*
 * Lets the user change the account phone number through LoginManager. One button sends a
 * verification code to the typed number with the "resetphone" purpose. The other submits the
 * number, that code and the password together to updatePhone. Each call creates its own
 * LoginManager. A successful update closes the screen, and failures show the server message.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.LoginManager;
import com.telderia.cms.common.util.mwToaster;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CountDownTextView;
import com.elreria.loye.custom_view.CustomEditText;

public class UpdataPhoneActivity extends BaseActivity {


    @BindView(R.id.phone)
    CustomEditText phone;
    @BindView(R.id.input_vcode)
    CustomEditText inputVcode;
    @BindView(R.id.btn_resend_vcode)
    CountDownTextView btnResendVcode;
    @BindView(R.id.pwd)
    CustomEditText pwd;
    @BindView(R.id.butn_login)
    TextView butnLogin;


    @OnClick({R.id.btn_resend_vcode, R.id.butn_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_resend_vcode://验证码
                // Sends a code to whatever number is typed, after trimming. The number is not
                // checked here.
                String phoneString = phone.getText().toString();
                sendCode(phoneString.trim());
                break;

            case R.id.butn_login:
                // All three values are trimmed and sent without local checks. Empty fields are
                // left for the server to reject, and its message is shown through onError.
                String pwdSure = pwd.getText().toString();
                String phone1 = phone.getText().toString();
                String vcode = inputVcode.getText().toString();
                updataphone(phone1.trim(), vcode.trim(), pwdSure.trim());
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("修改手机号");
    }


    private void updataphone(String phone, String vcode, String pwd) {
        new LoginManager(this).updatePhone(phone, vcode, pwd, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("修改成功");
                // Success closes the screen right away. Nothing is passed back to the caller.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mwToaster.show("修改失败，" + errorMsg);
            }
        });
    }


    private void sendCode(String phone) {
        new LoginManager(this).sendValidCode(phone, "resetphone", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                mwToaster.show("发送成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only the failure path resets the countdown button. A successful send leaves it
                // as it is.
                btnResendVcode.reset();
                mwToaster.show("获取验证码失败，" + errorMsg);
            }
        });
    }
}
