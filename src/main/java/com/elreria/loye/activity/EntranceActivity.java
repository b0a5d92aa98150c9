/*
 * Start screen with login and register buttons. When launched with "go" 0 and a stored mobile and
 * password, it logs in automatically in the background and moves to MainActivity. Login results
 * arrive through a CMSRequestLoginHandler callback and are passed as messages to mHandler, which
 * hides the progress dialog and then either opens MainActivity or reports the error code and text.
 * Permission requests run on every create, whether or not a login starts.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.common;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.permission.PermissionAdapter;
import com.elreria.loye.permission.RequestCameraAndMicrophonePermission;
import com.elreria.loye.permission.RequestPhonePermission;
import com.elreria.loye.permission.RequestSmsPermission;
import com.elreria.loye.permission.RequestStoragePermission;
import com.elreria.loye.utils.MyLog;

/**
 * 入口
 */
public class EntranceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launch flag from the "go" extra: 0, which is also the default, allows auto-login, and any
     * other value skips it.
     */
    private int go = 0;

    /**
     * Created on the main thread, so messages posted from the login callback are handled there and
     * can touch the dialog and start activities. what 0 means success, and any other value is
     * treated as an error code with obj as its text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideDialog();
                    setIntentActivity(MainActivity.class);
                    finish();
                    break;
                default:
                    hideDialog();
                    MyLog.e("登录出错，error="+msg.what+",msg="+msg.obj);
                    mwToaster.show("登录出错，"+msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance);
        MyLog.d("onCreate");
        initView();

        //判断 go=0 : 自动登录，不是0：未登录状态
        go = getIntent().getIntExtra("go", 0);
        LoginUserInfo mLoginUserInfo = MWAccessConfig.getLoginUserinfo();
        // All of these checks must pass before the saved credentials are used. A missing mobile or
        // password leaves the user on this screen to choose login or register.
        if (go == 0 && mLoginUserInfo != null &&
                mLoginUserInfo.getMobile() != null && mLoginUserInfo.getPassword() != null) {
            loginNew(mLoginUserInfo.getMobile(), mLoginUserInfo.getPassword());
            MyLog.d("登录信息:Mobile="+mLoginUserInfo.getMobile());
        }

        //启动必要权限
        PermissionAdapter permissionAdapter = new PermissionAdapter(EntranceActivity.this);
        // Each request gets its own callback object from the permission package. The requests are
        // issued in this order, right after the possible login call.
        permissionAdapter.requestCameraAndMicrophonePermission(new RequestCameraAndMicrophonePermission());
        permissionAdapter.requestPhonePermission(new RequestPhonePermission());
        permissionAdapter.requestSmsPermission(new RequestSmsPermission());
        permissionAdapter.requestStoragePermission(new RequestStoragePermission());

    }

    private void initView() {
        findViewById(R.id.entrance_login).setOnClickListener(this);
        findViewById(R.id.entrance_register).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyLog.d("onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.d("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.d("onDestroy");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.entrance_login:
                setIntentActivity(LoginActivity.class);
                break;
            case R.id.entrance_register:
                setIntentActivity(RegisterActivity.class);
                    break;
        }
    }

    /**
     * 用户登录
     */
    public void loginNew(String phone, String password) {
        // The dialog stays up until mHandler handles the result message.
        showDialog("正在登录...");
        /*******************************根据手机号码登录*****************************/
        MWAccountAPI.getInstance().loginWithMobile(phone, password,  null, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(int error,
                                      String session,
                                      String account,
                                      String name,
                                      String headimg,
                                      String autoLoginPwd) {
                // Error 0 is success. A non-zero result is posted with only its code, while
                // onError below also attaches the message text as obj.
                if (error == 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    Message msg = new Message();
                    msg.what = error;
                    mHandler.sendMessage(msg);
                }

            }

            @Override
            public void onError(int error, String msg) {
                Message message = new Message();
                message.what = error;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would just finish this activity, with
        // common.systemExitAPP.
        common.systemExitAPP();

    }

}
