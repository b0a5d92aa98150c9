/*
 * Screen for changing the account phone number from a password, the new number and a verification
 * code. The code button checks the password length, then asks AccountManager for a code. When the
 * reply's result is 0 it starts a 60 second countdown on the code button; other replies show their
 * message. The complete button runs checkMsg, which shows the first validation problem.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.other.CountDownTimerUtils;

public class AmendPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_get_verification_code)
    TextView mGetCode;
    @BindView(R.id.btn_complete)
    Button mComplete;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText mVerifcationCode;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Created in onCreate with this activity; setPhoneNumber uses it to request codes.
     */
    private AccountManager accountmg;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_phone);
        ButterKnife.bind(this);
        accountmg = new AccountManager(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("修改手机号码");
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_complete})
    public void click(View view){
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                String pwd = et_pwd.getText().toString().trim();
                // Trimmed length must be 6 to 20 before a code is requested, e.g. "12345" is
                // rejected and "  123456 " counts as 6.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    mwToaster.show("请填写6到20位密码");
                    return;
                }

                setPhoneNumber();
                break;
            case R.id.btn_complete:
                if (!checkMsg()){
                    return;
                }
                break;
        }
    }

    /**
     * Checks in a fixed order and shows only the first failure: empty password, empty phone,
     * password length, empty code. E.g. password "abc" with an empty phone shows the phone
     * message, not the length one.
     */
    private boolean checkMsg() {
        String pwd = et_pwd.getText().toString().trim();
        String phone = mPhoneNumber.getText().toString().trim();
        String verifcation = mVerifcationCode.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
            mwToaster.show("密码不能为空");
            return false;
        }else if (TextUtils.isEmpty(phone)){
            mwToaster.show("手机号码不能为空");
            return false;
        }else if (pwd.length() < 6 || pwd.length() > 20) {
            mwToaster.show("请填写6到20位密码");
            return false;
        }else if (TextUtils.isEmpty(verifcation)){
            mwToaster.show("验证码不能为空");
            return false;
        }
        return true;
    }

    public void setPhoneNumber() { //获取验证码
        String phone = mPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mwToaster.show("手机号码不能为空");
        } else {

            // The Handler is created on the click's thread, so the reply is handled there. The
            // reply Bundle carries a ResultSupport under "data".
            accountmg.GetAuthCode(phone, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Bundle bundle = msg.getData();
                    ResultSupport resultSupport = (ResultSupport) bundle.getSerializable("data");
                    LogUtil.i(LogUtil.LOG, "login:获取验证完成：result=" + resultSupport.getResult() + ",data" + resultSupport.getData());

                    switch (resultSupport.getResult()) {
                        case 0:
                            mwToaster.show("发送成功");
                            // Each success builds a new timer of 60000 ms with 1000 ms ticks,
                            // given the code button and phone field, and replaces the earlier
                            // reference.
                            mCountDownTimerUtils = new CountDownTimerUtils(mGetCode, mPhoneNumber, 60000L, 1000L);
                            mCountDownTimerUtils.start();
                            break;
                        default:
                            mwToaster.show(resultSupport.getMsg());
                            break;
                    }
                    return false;
                }
            }));
        }
    }

}
