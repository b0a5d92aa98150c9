/*
 * Runs the QR-code scanning screen and the binding steps that follow it. Scanning is handed to an
 * IScannerHandler that drives the ZXingScannerView; the camera runs only between onResume and
 * onPause. PRClien reports results through notify, which sends each event code to a parser. The
 * parsers update the device bean held by MainApplication and the values in Account. An
 * authorization reply leads to a dialog that cannot be cancelled. Its confirm button sends the
 * add-family request and shows a load dialog until a result event, a timeout or onDestroy closes
 * it.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.utils.GsonUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a robot's QR code (ImplScannerHandler asks the robot cloud for the robot, whose details
 * open the screen that binds it). Waits for device events from PRClien and, once the admin agrees,
 * adds this user as a family member. It registers as an observer in onCreate, and onDestroy unregisters it and releases the
 * client.
 */
public class SimpleScannerFragmentActivity extends AppCompatActivity implements IObserver {
    /**
     * Copy of the application's current device, taken once in onCreate; later steps replace
     * MainApplication's bean and do not update this field.
     */
    public DeviceBean deviceBean;
    /**
     * Created lazily by showProgressDialog and set back to null by dismissLoadDialog, so each
     * dialog that was closed is rebuilt with a new message.
     */
    protected LoadDialog progressDialog;
    private ZXingScannerView mScannerView;
    /**
     * Created and initialised in onCreate, attached to the scanner view as its result handler on
     * every resume, and destroyed in onDestroy.
     */
    private IScannerHandler mScannerHandler;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    private static final int SEND_ADD_FAMILY = 0x200;

    private void mqttResponse(String str) {
        ToastUtils.showToast(this, str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous, so the layout is still built; a denial arrives
        // later in doNext, which closes the activity.
        ApplyCamera();
        setContentView(R.layout.activity_simple_scanner);
        ImmersionTopView top_view = findViewById(R.id.top_view);
        top_view.setBackIconEnable(this);
        top_view.setTitle("");
        mScannerView = findViewById(R.id.scanner_view);
        mScannerHandler = new ImplScannerHandler();
        // The handler gets this activity before it gets the view, so it has its context by the
        // time setScannerView runs.
        mScannerHandler.init(this);
        mScannerHandler.setScannerView(mScannerView);
        deviceBean = MainApplication.getInstance().getmDeviceBean();
        Button mBuyBtn = findViewById(R.id.btn_buy);
        mBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SimpleScannerFragmentActivity.this, getString(R.string.smartrobot_buy_robot_text));
            }
        });

        // Events reach notify only after this registration; without a client instance the screen
        // scans but receives no replies.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result handler is set again before each camera start, so scans made after returning
        // to the screen still reach mScannerHandler.
        mScannerView.setResultHandler(mScannerHandler);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        // Closes any open load dialog while the window still exists; then the scanner handler is
        // shut down and the observer removed before the client is released.
        dismissLoadDialog();
        mScannerHandler.destroy();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
        }

        super.onDestroy();
    }

    public void startMainActivity() {
        // Adds whichever bean MainApplication holds at this point, which is the one stored by
        // receiveDeviceAuthorizeResp or receiveDeviceInfo, to the application's device list.
        MainApplication.getInstance().addDeviceBeanList(MainApplication.getInstance().getmDeviceBean());
        Intent mintent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the front and closes the activities above
        // it; finish also removes this screen.
        mintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mintent);
        finish();
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        switch (iEvent) {
            case 8193:

                break;

            //设备授权回复
            case 8194:
                if (aData != null) {
                    String str = aData.toString();
                    receiveDeviceAuthorizeResp(str);
                }
                break;
            case 257:
            case 258:
            case 259:
            case 263:

                break;

            case 8211:
                // Code 8211 closes the loader, shows the text that came with it and returns to
                // MainActivity.
                dismissLoadDialog();
                if (aData != null) {
                    String str = aData.toString();
                    ToastUtils.showToast(this, str);
                }
                startMainActivity();
                break;
            case 8212:
                // Code 8212 closes the loader and shows the text, but stays on the scanner so the
                // user can try again.
                dismissLoadDialog();
                if (aData != null) {
                    String str = aData.toString();
                    ToastUtils.showToast(this, str);
                }
                break;
            case 262:
                // Code 262 closes this screen without restoring the current device as
                // onBackPressed does.
                finish();
                break;
            // 扫码设备的信息返回
            case 8217:
                if (aData != null) {
                    receiveDeviceInfo(aData.toString());
                }
                break;
            default:
                break;
        }
    }


    /**
     * The scanned robot becomes the application's device: one that has an owner is asked for
     * through BindDeviceFragmentActivity, one without is bound with the baby's details.
     */
    private void receiveDeviceInfo(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            DeviceBean scanned = GsonUtils.getSingleBean(jsonstr, DeviceBean.class);
            // A missing error_no makes getInt throw, which the catch below only logs, so nothing
            // changes on screen; a nonzero code or a bean that cannot be parsed marks the device
            // as not existing.
            if (jsonObject.getInt("error_no") != 0 || scanned == null) {
                mScannerHandler.RefreshView(ImplScannerHandler.DEVICE_IS_NOT_EXIST);
                return;
            }
            mScannerHandler.RefreshView(ImplScannerHandler.GET_DEVICE_INFO_RESPONCE);
            // optString gives an empty string when the reply has no username.
            Account.setOwnername(jsonObject.optString("username"));
            MainApplication.getInstance().setmDeviceBean(scanned);
            // The choice depends on owner_id alone: null or "" leads to SetBabyInfoDeviceActivity,
            // and any non-empty id leads to BindDeviceFragmentActivity.
            boolean hasOwner = scanned.getOwner_id() != null && scanned.getOwner_id().length() > 0;
            startActivity(new Intent(this, hasOwner ? BindDeviceFragmentActivity.class : SetBabyInfoDeviceActivity.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the admin's answer to a bind request. The reply must have both error_no and
     * error_msg, or a JSONException is logged and nothing is shown. Code 0 with a usable device id
     * stores the device and asks the user to confirm; any other code shows a toast.
     */
    private void receiveDeviceAuthorizeResp(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            int code = jsonObject.getInt("error_no");
            String errormsg = jsonObject.getString("error_msg");
            if (code == 0) {

                DeviceBean mdevicebean = new DeviceBean();
                if (jsonObject != null) {
                    mdevicebean = GsonUtils.getSingleBean(jsonstr, DeviceBean.class);
                    // An approval that has no device id is dropped silently, so no dialog appears
                    // and no family member is added.
                    if (mdevicebean == null || mdevicebean.getDeviceId() == null || mdevicebean.getDeviceId().length() <= 0) {
                        return;
                    }
                    // The parsed bean goes through PRClien.getDeviceBean first; what it returns
                    // becomes the application's device and Account's device id.
                    mdevicebean = PRClien.getInstance().getDeviceBean(mdevicebean);

                    MainApplication.getInstance().setmDeviceBean(mdevicebean);
                    Account.setDeviceId(mdevicebean.getDeviceId());
                    //显示管理员已同意
                    showAuthDialogResp(this, getString(R.string.admin_agree_your_request_text));
                }
            } else {
                if (errormsg != null) {
                    ToastUtils.showToast(this, errormsg);
                } else {
                    ToastUtils.showToast(this, getString(R.string.admin_refuse_your_request_text));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAuthDialogResp(Context context, String strmsg) {
        Dialog auth_resp_dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.public_reminder))
                .setMessage(strmsg)
                .setPositiveButton(getString(R.string.public_confirm), (dialog, which) -> {
                    sendaddFamily();
                }).create();
        // With both flags cleared, only the confirm button closes the dialog, and that button
        // always starts sendaddFamily.
        auth_resp_dialog.setCanceledOnTouchOutside(false);
        auth_resp_dialog.setCancelable(false);
        auth_resp_dialog.show();
    }


    //发送添加成员到设备上
    public void sendaddFamily() {
        // The loader stays up until event 8211 or 8212, its timeout, or onDestroy closes it.
        showProgressDialog(getString(R.string.add_family_member_text));
        // The member is added by two calls: one through PRClien, whose reply comes back to notify,
        // and one through RalsatiaSDK. Both use the user id and the application bean's device id
        // and relationship.
        PRClien.getInstance().sendAddFamily(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId()
                , Account.getUser().getMobile(), MainApplication.getInstance().getmDeviceBean().getRelationship(), this);
        // The device id here comes from the bean stored on authorization, not from the field
        // captured in onCreate.
        sendADDBabyInfoRequest(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), "", 0, "", MainApplication.getInstance().getmDeviceBean().getRelationship());
    }

    /**
     * Logs the relationship and passes every argument unchanged to RalsatiaSDK.addBabyInfo;
     * sendaddFamily calls it with an empty name and birthday and sex 0.
     */
    private void sendADDBabyInfoRequest(String userId, String deviceId, String babyname, int sex, String USERBIRTHDAY, String relationship) {
        Log.d("TestAddRelationship", "sendADDBabyInfoRequest: 非管理员绑定： "+relationship);
        RalsatiaSDK.getInstance().addBabyInfo(userId, deviceId, babyname, sex, USERBIRTHDAY, relationship);
    }

    //显示加载的
    private void showProgressDialog(String message) {
        // The timeout listener is set once, when the dialog is created, and closes it through
        // dismissLoadDialog so the field is cleared too.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(dialog -> {
                dismissLoadDialog();
            });
        }

        // When a dialog is already showing, the new message is ignored and the old one stays.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }
    }

    //影藏加载效果
    private void dismissLoadDialog() {
        // Clears the reference only when a dialog was showing; a dialog that exists but is hidden
        // is kept for reuse.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        //点击返回键的时候,还原现在的设备
        MainApplication.getInstance().setCurrentDevice();
        finish();
        super.onBackPressed();


    }


    /**
     * Asks for the camera only when it is not already granted, using request code 1, which doNext
     * checks for.
     */
    public void ApplyCamera() {

        //检查相机权限是否已经授权
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        //是否授权
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {

            //申请相机权限

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        doNext(requestCode, grantResults);

    }

    private void doNext(int requestCode, int[] grantResults) {
        // Results with any other request code are ignored. On a grant nothing further happens,
        // because the camera started in onResume is already in use. On a denial the screen shows a
        // long toast and closes.
        if (requestCode == 1) {
            // an interrupted request delivers no results and counts as denied
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {

                Toast.makeText(this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG).show();
                finish();
            }
        }

    }
}
