/*
 * Checks the typed phone and password, then asks LoginPresenter to log in, and reacts to the
 * presenter's answer through the LoginView callbacks. A single click listener serves the login,
 * register and forgot-password views and switches on the view id. A failed login only shows the
 * error text as a toast and leaves the screen as it is.
 */
package com.evvovan.www.loye.code.login.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evvovan.www.loye.MainActivity;
import com.evvovan.www.loye.MyApplication;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.login.bean.UserBean;
import com.evvovan.www.loye.code.login.presenter.LoginPresenter;
import com.evvovan.www.loye.code.login.view.LoginView;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.SharePrefUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;

/**
 * Log in with phone and password (User/do_login). The user the server answers becomes
 * MyApplication.mUserBean and is saved; then the main screen opens, or, opened with extra
 * "go" = 1, the screen that asked returns. Links to register and forgotten password.
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    private EditText mEdtUsername;
    private EditText mEdtPassword;
    /**
     * Created with the activity as its view, so the presenter's callbacks land on this instance.
     */
    private final LoginPresenter mPresenter = new LoginPresenter(this);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_login);
        setTitleBar(R.string.title_login, true);
    }

    @Override
    protected void initView() {
        mEdtUsername = findViewById(R.id.login_username);
        mEdtPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_button) {
            // No request is sent unless the input passes the check; the username and password are
            // read again for the actual call.
            if (checkInput(getUsername(), getPassword())) {
                mPresenter.login(getUsername(), getPassword(), this);
            }
        } else if (id == R.id.login_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.login_forget_password) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        }
    }

    @Override
    public String getUsername() {
        // Trimmed, so spaces typed around the phone number reach neither the check nor the server;
        // the password below keeps its spaces.
        return mEdtUsername.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mEdtPassword.getText().toString();
    }

    @Override
    public boolean checkInput(String username, String password) {
        // The phone is checked first, so an empty password is reported only once the phone passes.
        if (!CheckUtils.isMobile(this, username)) {
            return false;
        }
        // An empty password is rejected with a toast asking for it.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(this, "请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void addLoginData(UserBean userBean) {
        hideProgress();
        // The global user is set before saving and leaving the screen, so the next screen already
        // sees the logged-in user.
        MyApplication.mUserBean = userBean;
        SharePrefUtils.setUserInfo(userBean);
        // A missing extra defaults to 0, so a normal launch opens MainActivity; with go = 1 the
        // activity only finishes and the screen below it comes back.
        if (getIntent().getIntExtra("go", 0) != 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideProgress() {
        // Called at the start of addLoginData, so the dialog closes before the screen changes.
        LoadingDialog.dimiss();
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }
}
