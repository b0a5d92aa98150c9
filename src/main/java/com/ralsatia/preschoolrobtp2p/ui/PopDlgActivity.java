/*
 * Shows a confirm dialog for a pushed notice in one of two modes, picked by the "type" extra. In
 * mode 0 the "msg" extra is a JSON device authorization request: its fields are parsed and shown
 * as a question, and the Yes or Cancel button publishes an agree or reject reply to the server. In
 * mode 1 a fixed notice is shown with only a confirm button, and confirming or pressing back sends
 * a push message and logs the user out to the login screen. Every button closes the dialog.
 */
package com.ralsatia.preschoolrobtp2p.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.request.RequestHelper;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送的提示信息
 * Receive push prompt information
 */

public class PopDlgActivity extends Activity {

    /**
     * The four text views are bound in onCreate before initView fills them.
     */
    @BindView(R.id.txt_local_recordtime)
    TextView mBtnConfirm;
    @BindView(R.id.im_photograph)
    TextView mCancel;
    @BindView(R.id.seekbar_value)
    TextView mContent;
    @BindView(R.id.iv_video)
    TextView mTitle;

    /**
     * These are filled only by receiveDeviceAuthorize in mode 0; they stay null in mode 1 or when
     * the message is not valid JSON.
     */
    private String userName;//用户名字
    private String fromId;//发起方Id
    private String deviceId;//设备Id
    private String deviceName;//设备名称
    private String userId;
    /**
     * Dialog mode read from the "type" extra; getInt yields 0 when the key is missing, so such a
     * bundle is treated as an authorization request.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.alert_confirm_layout);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and resume calls are paired with the end and pause calls in onPause for
        // the analytics session.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        // Taps outside the dialog do not close it, so the user has to answer with a button or the
        // back key.
        setFinishOnTouchOutside(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        String message = bundle.getString("msg");
        type = bundle.getInt("type");
        // Without a message the dialog closes. For type values other than 0 or 1, the texts stay
        // as the layout defines them.
        if (message == null) {
            finish();
        } else {
            if (type == 0) {
                receiveDeviceAuthorize(message);
                mTitle.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.public_reminder));
                // For example, user name "Tom" and device name "Robot" give "Tom", then the
                // scene_apply text, then "Robot", then the scene_apply_device text.
                String msg = userName + getResources().getString(com.prirara.publiclib.R.string.scene_apply) + deviceName + getString(com.ralsatia.preschoolrobtp2p.R.string.scene_apply_device);
                mContent.setText(msg);
                mCancel.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.public_cancell));
                mBtnConfirm.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.public_confirm));

            } else if (type == 1) {
                // Mode 1 offers only the confirm button, so the cancel text set below stays
                // hidden.
                mCancel.setVisibility(View.GONE);
                mTitle.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.public_reminder));
                String msg = getString(com.ralsatia.preschoolrobtp2p.R.string.service_hint_safe);
                mContent.setText(msg);
                mCancel.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.public_cancell));
                mBtnConfirm.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.public_confirm));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In mode 1, back does the same as confirm: it sends the push message and logs out. In
        // mode 0, back closes without sending any reply.
        if (type == 1) {
            PRClien.getInstance().sendPushMessage('\u0106', null);
            logout();
        }
        finish();
        super.onBackPressed();
    }

    /***
     * 解析设备授权请求消息
     * Parse the device authorization request message
     */
    private void receiveDeviceAuthorize(String message) {
        // optString returns an empty string for a missing key, never null, so after a successful
        // parse every field is non-null. Only a parse failure leaves them null, and that blocks
        // the reply in onClick.
        if (message != null) {
            try {
                JSONObject result = new JSONObject(message);
                userName = result.optString("user_name");
                fromId = result.optString("from_id");
                deviceId = result.optString("device_id");
                deviceName = result.optString("device_name");
                userId = result.optString("user_id");
            } catch (JSONException e) {
                // finish only schedules the close; initView still goes on to fill the texts.
                finish();
                e.printStackTrace();
            }
        }
    }

    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.btn_cancle, com.ralsatia.preschoolrobtp2p.R.id.btn_yes})
    public void onClick(View v) {
        int mid = v.getId();
        switch (mid) {
            case com.ralsatia.preschoolrobtp2p.R.id.btn_cancle:
                if (type == 0) {
                    if (fromId != null && deviceId != null && deviceName != null && userId != null && userName != null) {
                        // error_no "1" refuses the binding request.
                        deviceAuthorizeResp(fromId, deviceId, deviceName, userId, userName, "1");

                    }
                } else if (type == 1) {

                }
                finish();
                break;
            case com.ralsatia.preschoolrobtp2p.R.id.btn_yes:
                if (type == 0) {
                    if (fromId != null && deviceId != null && deviceName != null && userId != null && userName != null) {
                        // error_no "0" agrees to the binding request.
                        deviceAuthorizeResp(fromId, deviceId, deviceName, userId, userName, "0");
                    }
                } else if (type == 1) {
                    // Sends the same push code as the back key path, then logs out.
                    PRClien.getInstance().sendPushMessage('\u0106', null);
                    logout();
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 回复设备授权请求（同意或拒绝绑定）
     * <p>
     * <p>
     * 参数定义：
     * {
     * "device_id":
     * "device_name":""//设备名称
     * "user_id":""//用户id
     * "user_name":""//用户昵称
     * "owner_id":""//主人id
     * "error_no":"0"//错误码，0代表同意，1表示拒绝
     * }
     *
     * @param fromId
     * @param device_id
     * @param device_name
     * @param user_id
     * @param user_name
     * @param error_no
     */
    private void deviceAuthorizeResp(String fromId, String device_id, String device_name, String user_id, String user_name, String error_no) {
        try {
            JSONObject object = new JSONObject();
            // RequestHelper fills in the shared request fields for a device_authorize_resp
            // addressed to fromId; the body fields are added after it.
            RequestHelper.userToServerUserPublicString(object, fromId, "device_authorize_resp");
            object.put("device_id", device_id);
            object.put("device_name", device_name);
            object.put("user_id", user_id);
            object.put("user_name", user_name);
            // owner_id is the signed-in account that answers the request.
            object.put("owner_id", Account.getUserId());
            object.put("error_no", error_no);
            // Publishing is the last step, so a JSONException while building the object skips it
            // and no reply goes out.
            RalsatiaSDK.getInstance().publish("ralsatia/server/user/1.1/", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录并跳转到登录界面
     * Log out and go to the login screen
     */
    private void logout() {
        // Marks the application as kicked off before the account state is cleared.
        MainApplication.getInstance().setKickedOff(true);
        //清除当前设备的user_device记录
        if (MainApplication.getInstance().getmDeviceBean() != null) {
            // The user_device row for this account is removed only when the application holds a
            // current device.
            DeviceRepository.deleteSingleModle(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), "user_device");
        }
        Account.setLogin(false);
        // The SDK connection is closed after the account is marked as logged out.
        RalsatiaSDK.getInstance().disConnect();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
