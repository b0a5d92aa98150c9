/*
 * Lets the user pick a new password in one of two modes, chosen by the intent extra "type". In
 * "forget" mode it also reads the phone number from the intent and posts the number and new
 * password. In "modify" mode it posts the new password with a step parameter instead. Both
 * requests share the same response handling: an empty body shows a generic failure, and a JSON
 * status of 1 closes the screen.
 */
package com.evvovan.www.loye.code.login.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CheckUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

public class SetNewPasswordActivity extends BaseActivity {
    @BindView(R.id.editText_password)
    EditText mEdtPassword;
    @BindView(R.id.editText_confirm_password)
    EditText mEdtConfirmPassword;
    /**
     * Set once in loadLayout; it selects the title, whether mobile is read, and which request
     * submit sends.
     */
    private String type;
    /**
     * Read only in "forget" mode, so it stays null for "modify".
     */
    private String mobile;

    @OnClick(R.id.button_submit)
    public void onClick() {
        // Nothing is sent unless both password fields match; any type other than the two known
        // values sends nothing either.
        if (CheckUtils.isPasswordSame(SetNewPasswordActivity.this, getPassword(), getConfirmPassword())) {
            if (type.equals("forget")) {
                setNewPassword();
            } else if (type.equals("modify")) {
                modifyPassword();
            }
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_passwrod);
        type = getIntent().getStringExtra("type");
        // The caller must supply the "type" extra, because equals is called on it directly and a
        // missing extra throws here.
        if (type.equals("forget")) {
            setTitleBar(R.string.title_set_new_password, true);
            mobile = getIntent().getStringExtra("mobile");
        } else if (type.equals("modify")) {
            // Any other type value leaves the title bar unset.
            setTitleBar("修改密码", true);
        }
    }

    @Override
    protected void initView() {

    }

    public String getPassword() {
        return mEdtPassword.getText().toString();
    }

    public String getConfirmPassword() {
        return mEdtConfirmPassword.getText().toString();
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        LoadingDialog.show(this);
    }

    /**
     * 关闭进度条
     */
    public void hideProgress() {
        LoadingDialog.dimiss();
    }

    /**
     * 加载数据失败
     */
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    //设置新密码
    private void setNewPassword() {
        // The dialog opens before the request, and every callback branch below closes it.
        showProgress();

        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                showLoadFail(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    // finish() does not return from this method, so after a success the dialog is
                    // still hidden and the server message is still shown as a toast.
                    if (jsonModel.getStatus() == 1) {
                        finish();
                    }

                    hideProgress();
                    showLoadFail(jsonModel.getMsg());
                } else {
                    hideProgress();
                    showLoadFail(getString(R.string.failure_str));
                }
            }
        };

        // The phone number comes from the intent, not from any field on this screen.
        OkHttpUtils.post(this)
                .addParams("mobile", mobile)
                .addParams("password", getPassword())
                .url("http://api.example//index.php/Mobile/User/set_pwd")
                .build()
                .execute(mCallBack);
    }

    //修改密码
    private void modifyPassword() {
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                showLoadFail(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.getStatus() == 1) {
                        finish();
                    }

                    hideProgress();
                    showLoadFail(jsonModel.getMsg());
                } else {
                    hideProgress();
                    showLoadFail(getString(R.string.failure_str));
                }
            }
        };

        OkHttpUtils.post(this)
                .addParams("step", "3")
                .addParams("new_password", getPassword())
                .addParams("confirm_password", getPassword())
                .url("http://api.example//index.php/Mobile/User/password")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("SetNewPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SetNewPasswordActivity");
        MobclickAgent.onPause(this);
    }
}
