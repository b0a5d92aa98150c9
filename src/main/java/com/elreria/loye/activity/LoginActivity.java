/*
 * Login screen: it checks the phone number and password locally, then calls
 * MWAccountAPI.loginWithMobile while a progress dialog is shown. The login callback does not touch
 * views. It turns the outcome into a Message for mHandler, which hides the dialog and then either
 * opens MainActivity and finishes, or logs and toasts the error. The register and forgot-password
 * links open their activities, the checkbox toggles password visibility, and text in the phone
 * field switches the login button's background. ButterKnife binds the views in onCreate and the
 * binding is released in onDestroy.
 */
package com.elreria.loye.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.custom_view.LastInputEditText;
import com.elreria.loye.utils.MyLog;

public class LoginActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.login_regist)
    TextView loginRegist;//注册
    @BindView(R.id.login_forget_pwd)
    TextView loginForgetPwd;//忘记密码
    private Unbinder bind;


    @BindView(R.id.login_phone)
    CustomEditText loginPhone;//手机
    @BindView(R.id.login_pwd)
    LastInputEditText loginPwd;//密码

    @BindView(R.id.login_butn_login)
    TextView loginButnLogin;


    @BindView(R.id.cb_box)
    CheckBox mChecBox;

    @OnClick({R.id.login_regist, R.id.login_forget_pwd, R.id.login_butn_login, R.id.none_equip_login, R.id.nohave_account_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_regist://注册
                setIntentActivity(RegisterActivity.class);
                break;
            case R.id.login_forget_pwd://忘记密码
                setIntentActivity(ForgetActivity.class);
                break;
            // The checks stop at the first failure, in this order: empty fields, phone format,
            // length over 16, then validatePassword. For example, a valid 17-character password
            // gets the "no more than 16" toast before validatePassword is ever called.
            case R.id.login_butn_login://登陆操作
                // Both inputs are trimmed, so spaces around them count neither toward the
                // 16-character limit nor in the value sent to the server.
                String phone = loginPhone.getText().toString().trim();
                String pwd = loginPwd.getText().toString().trim();
                if (ValidateUtil.isNull(phone) || ValidateUtil.isNull(pwd)) {
                    mwToaster.show("请输入手机号或者密码");
                } else if (!ValidateUtil.isMobileNo(phone)) {
                    mwToaster.show("请输入正确的手机号");
                } else if (pwd.length() > 16) {
                    mwToaster.show("密码不能超过16位");
                } else if (!ValidateUtil.validatePassword(pwd)) {
                    mwToaster.show("请输入6-20位的密码");
                } else {
                    loginNew(phone, pwd);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bind = ButterKnife.bind(this);
        loginPhone.addInputTextChangedListener(this);
        // Checked shows the password as plain text, and unchecked masks it again; the field's
        // content stays the same either way.
        mChecBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {// 否则隐藏密码
                    loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("登录");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding, so the bound view fields are null from here on.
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
        // Only the phone field is watched, so the button's look depends on the phone text alone:
        // empty gives the confirm background, and anything else gives the blue hollow one.
        if (TextUtils.isEmpty(s)) {
            Drawable drawable = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
            loginButnLogin.setBackground(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            loginButnLogin.setBackground(drawable);
        }
    }


    /**
     * Created on the main thread while the activity is being built, so handleMessage runs there.
     * what 0 means success; any other value is the result or error code from loginNew.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 0表示登录成功
                    // The dialog shown by loginNew is hidden on both paths before anything else
                    // happens.
                    hideDialog();
                    setIntentActivity(MainActivity.class);
                    finish();
                    break;
                default:
                    hideDialog();
                    // When onLoginResult gives a non-zero result, obj is never set, so it shows as
                    // null here; only onError supplies text.
                    MyLog.e("登录出错，error=" + msg.what + ",msg=" + msg.obj);
                    mwToaster.show("登录出错，" + msg.obj);
                    break;
            }

        }
    };


    /**
     * 用户主动登陆接口调用
     */
    public void loginNew(String phone, String password) {
        // The dialog stays up until mHandler handles the reply.
        showDialog("正在登录...");
        MWAccountAPI.getInstance().loginWithMobile(phone, password, null, new CMSRequestLoginHandler() {

            @Override
            public void onLoginResult(int result, String session, String account, String name, String headimg, String autoLoginPwd) {
                // Only result decides the outcome; the session, account, name, headimg and
                // autoLoginPwd values are not used here.
                if (result == 0) {//登陆成功
                    mHandler.sendEmptyMessage(0);
                } else {
                    // A non-zero result becomes msg.what, with no text attached.
                    Message message = new Message();
                    message.what = result;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(int error, String msg) {
                // Both the code and the message are passed on, so the toast shows the server's
                // text.
                Message message = new Message();
                message.what = error;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
    }

}
