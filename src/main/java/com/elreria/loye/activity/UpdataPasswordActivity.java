/*
 * Lets the user change their password. Two text watchers cap both fields at 16 characters as the
 * user types. The finish button validates the input in order and only then calls
 * MWAccountAPI.changePassword. On success the stored login info loses its saved password, and the
 * user is sent to LoginActivity while this screen closes. Server callbacks are posted to the UI
 * thread before they touch toasts or navigation.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.evvovan.www.loye.R;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.LastInputEditText;
import com.elreria.loye.utils.MyLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdataPasswordActivity extends BaseActivity {


    @BindView(R.id.old_pwd)
    LastInputEditText oldPwd;
    @BindView(R.id.new_password)
    LastInputEditText newPassword;
    @BindView(R.id.btn_finish)
    TextView btnFinish;

    @OnClick(R.id.btn_finish)
    public void OnClick() {

        // Both values are trimmed first, so surrounding spaces count neither for the empty checks
        // nor for the equality check.
        String password = oldPwd.getText().toString().trim();
        String newPwd = newPassword.getText().toString().trim();
        // Checks stop at the first failure and show one toast. The network call happens only when
        // all four pass.
        if (TextUtils.isEmpty(password)) {
            mwToaster.show("原密码不能为空");
        } else if (TextUtils.isEmpty(newPwd)) {
            mwToaster.show("新密码不能为空");
        } else if (!validatePassword(newPwd)) {
            mwToaster.show("密码必须为6-20位的字母或数字或_");
        } else if (newPwd.equals(password)) {
            mwToaster.show("新密码不能与旧密码相同");
        } else {
            updataPasswordNew(password.trim(), newPwd.trim());
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_pwd);
        ButterKnife.bind(this);

        oldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text over 16 chars loses the char before the cursor; the delete re-fires this
                // watcher, so a 20-char paste shrinks one char per pass to 16.
                if (s.toString().length() > 16) {
                    // The selection end is where the last character was typed. If it is 0 or
                    // negative, the last character of the text is removed instead; for example, 17
                    // characters with the cursor at 0 deletes index 16.
                    int end = oldPwd.getSelectionEnd();
                    if (end <= 0) {
                        end = s.length();
                    }
                    s.delete(end - 1, end);
                }
            }
        });

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Applies the same 16-character cap as the old-password field, driven by this
                // field's own cursor.
                if (s.toString().length() > 16) {
                    int end = newPassword.getSelectionEnd();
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
        toolbar_txt.setText("修改密码");
    }


    public static boolean validatePassword(String password) {
        // Accepts 6 to 20 characters, each a letter, a digit, or one of @ * . _; anything else,
        // such as a space, fails the whole match.
        Pattern p = Pattern.compile("^([a-zA-Z0-9]|[@*._]){6,20}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }



    private void updataPasswordNew(String password, final String newPassword) {
        MWAccountAPI.getInstance().changePassword(password, newPassword, new CMSRequestResultHandler() {
            @Override
            public void onResult(final int result) {
                // Both branches show toasts and may start an activity, so the work is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            mwToaster.show("修改成功");
                            // The saved password is cleared but the rest of the login info is
                            // kept, so the login screen can reopen with the same account.
                            LoginUserInfo mLoginUserInfo = MWAccessConfig.getLoginUserinfo();
                            mLoginUserInfo.setPassword(null);
                            MWAccessConfig.saveLoginUserinfo(mLoginUserInfo);
                            // The extra "go"=1 is read by LoginActivity. finish() then removes
                            // this screen from the back stack.
                            Intent it = new Intent(UpdataPasswordActivity.this, LoginActivity.class);
                            it.putExtra("go", 1);
                            startActivity(it);
                            finish();
                        } else {
                            MyLog.e("修改出错，result=" + result);
                            mwToaster.show("修改失败，result=" + result);

                        }
                    }
                });
            }

            @Override
            public void onError(final int error, final String msg) {
                // The error is logged on the callback's own thread; only the toast is posted to
                // the UI thread.
                MyLog.e("修改出错，error=" + error + "msg" + msg);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mwToaster.show("修改失败," + msg);
                    }
                });

            }
        });
    }
}
