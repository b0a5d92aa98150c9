/*
 * Shows the details of the device currently stored in MainApplication and lets the user continue
 * to the relationship screen or react to events from the PRClien singleton. The activity registers
 * itself as a PRClien observer in onCreate and unregisters in onDestroy, and notify routes each
 * event code to a toast, a finish or the authorization flow. When an authorization reply carries
 * error_no 0, the parsed device is stored in MainApplication and Account and a non-cancelable
 * dialog is shown. Confirming it sends an add-family request behind a progress dialog, and event
 * 8211 or 8212 then closes that dialog, with 8211 also opening MainActivity.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceFragmentActivity extends MvpAppCompatActivity implements IObserver {

    @BindView(R.id.default_empty_view)
    Button mBtnBindDevice;
    @BindView(R.id.point)
    TextView mBabyName;
    @BindView(R.id.mirror)
    TextView mBabyBitthday;
    @BindView(R.id.mysound_syn_img)
    TextView mAdminPhone;
    @BindView(R.id.mysound_del_img)
    TextView mDevicename;
    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
    ImmersionTopView top_view;

    /**
     * Created lazily by showProgressDialog and reset to null by dismissLoadDialog, so each show
     * that follows a dismiss builds a new LoadDialog carrying the new message.
     */
    protected LoadDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.device_bind_babyinfo_layout);
        // Binding has to happen before initView, which writes into the bound views and would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        initView();

        // Registration is what routes PRClien events to notify; onDestroy uses the same null
        // guard, so registration and unregistration stay paired.
        if (null != PRClien.getInstance()) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the simple class name and is closed by the matching onPageEnd in
        // onPause.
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
        top_view.setTitle(getString(com.ralsatia.preschoolrobtp2p.R.string.bind_device_info));
        top_view.setBackIconEnable(this);
        top_view.setLeftOnClickListener(view -> {
            onBackPressed();
        });
        // When no device is stored, every text view keeps its layout default. The device name
        // falls back to the type name, and a null alias or birthday clears the field to an empty
        // string.
        DeviceBean mDeviceBean = MainApplication.getInstance().getmDeviceBean();
        if (mDeviceBean != null) {
            if (mDeviceBean.getDeviceName() != null) {
                mDevicename.setText(mDeviceBean.getDeviceName());
            } else {
                mDevicename.setText(mDeviceBean.getDeviceTypeName());
            }

        if (mDeviceBean.getAlias_name() != null) {
            mBabyName.setText(mDeviceBean.getAlias_name());
        } else {
            mBabyName.setText("");
        }

        if (mDeviceBean.getBirthday() != null) {
            mBabyBitthday.setText(mDeviceBean.getBirthday());
        } else {
            mBabyBitthday.setText("");
        }

        // The admin field prefers the account owner name and falls back to the device owner id;
        // when both are null, the view is left untouched.
        if (Account.getOwnername() != null) {
            mAdminPhone.setText(Account.getOwnername());
        } else {
            if (mDeviceBean.getOwner_id() != null) {
                mAdminPhone.setText(mDeviceBean.getOwner_id());
            }
        }
    }
    }

    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.btn_bind_device_button})
    public void clickBindDevice() {
        Intent intent = new Intent(this, Relation0fBabyFragmentActivity.class);//跳转Activity
        // CLEAR_TOP together with finish keeps this screen out of the back stack once the user
        // moves on.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        // Codes 258 and 263 show the same connect-fail toast and 259 shows a network-unavailable
        // toast. Code 262 closes the screen, and unlisted codes are ignored. iResultCode is never
        // read.
        switch (iEvent) {
            case 258:
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
                break;
            case 259:
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
                break;
            case 263:
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
                break;

            case 8194: // 设备认证回复
                // The payload is turned into text with toString and parsed as JSON; a null payload
                // is skipped.
                if (aData != null)
                    receiveDeviceAuthorizeResp(aData.toString());
                break;

            case 8211:
                // 8211 and 8212 both close the progress dialog opened by sendaddFamily and show
                // any payload text. Only 8211 goes on to store the device in the list and open
                // MainActivity.
                dismissLoadDialog();
                if(aData!=null) {
                    String msg=aData.toString();
                    ToastUtils.showToast(this, msg);
                }
                startMainActivity();
                break;
            case 8212:
                dismissLoadDialog();
                if(aData!=null) {
                    String msg=aData.toString();
                    ToastUtils.showToast(this, msg);
                }
                break;

            case 262:
                this.finish();
                break;
        }
    }

    //设备认证回复
    private void receiveDeviceAuthorizeResp(String msg) {
        // Both error_no and error_msg must be present, because getInt and getString throw
        // otherwise; the exception is caught and printed and nothing is shown to the user. With
        // error_no 0, the whole JSON text is mapped onto a DeviceBean, and the flow only continues
        // when the bean has a non-empty device id. Any other code, for example 5 with error_msg
        // "busy", shows a "busy" toast.
        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);

                int code = jsonObject.getInt("error_no");
                String errormsg = jsonObject.getString("error_msg");
                if (code == 0) {
                    DeviceBean mdevicebean = new DeviceBean();
                    if (jsonObject != null) {

                        mdevicebean = GsonUtils.getSingleBean(msg, DeviceBean.class);
                        if (mdevicebean != null && mdevicebean.getDeviceId() != null && mdevicebean.getDeviceId().length() > 0) {

                            // The bean returned by PRClien, not the one parsed here, becomes the
                            // app's current device and supplies the account's device id.
                            // sendaddFamily later reads it back from MainApplication.
                            DeviceBean mdevice = PRClien.getInstance().getDeviceBean(mdevicebean);

                            MainApplication.getInstance().setmDeviceBean(mdevice);
                            Account.setDeviceId(mdevice.getDeviceId());
                            showAuthDialogResp(this, this.getString(com.ralsatia.preschoolrobtp2p.R.string.admin_agree_your_request_text));
                        }

                    }
                } else {
                    if (errormsg != null) {
                        ToastUtils.showToast(this, errormsg);
                    } else {
                        ToastUtils.showToast(this, this.getString(com.ralsatia.preschoolrobtp2p.R.string.admin_refuse_your_request_text));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showAuthDialogResp(Context context, String msg) {
        // The dialog can be closed neither by an outside touch nor by back, so the confirm button,
        // which calls sendaddFamily, is the only way out.
        Dialog authDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.public_reminder))
                .setMessage(msg)
                .setPositiveButton(getString(com.ralsatia.preschoolrobtp2p.R.string.public_confirm), (dialog, which) -> {
                    sendaddFamily();
                }).create();
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    //************************添加家庭成员
    public void sendaddFamily() {
        // Reads the device from MainApplication, so it depends on receiveDeviceAuthorizeResp
        // having stored one first. It passes the user id, device id, mobile number and
        // relationship, with this activity as the last argument.
        showProgressDialog(getString(com.ralsatia.preschoolrobtp2p.R.string.add_family_member_text));
        PRClien.getInstance().sendAddFamily(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                Account.getUser().getMobile(), MainApplication.getInstance().getmDeviceBean().getRelationship(), this);
    }

    private void startMainActivity() {
        // The current device is added to the app's device list before navigating, so MainActivity
        // starts with it included.
        MainApplication.getInstance().addDeviceBeanList(MainApplication.getInstance().getmDeviceBean());
        Intent intent = new Intent(this, MainActivity.class);//跳转Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed first so it is not left attached to a window that is being
        // destroyed.
        dismissLoadDialog();
        if (null != PRClien.getInstance()) {
            // The observer is unregistered before the release calls, so no further notify
            // callbacks reach this finishing activity.
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }

        super.onDestroy();
    }

    private void showProgressDialog(String message) {
        // The dialog is built once, and its timeout listener routes through dismissLoadDialog so
        // that the field is reset. If the dialog is already showing, the new message is not
        // applied.
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, message, true);
            progressDialog.setFailedMessage("");
            progressDialog.setTimeOutListener(dialog -> dismissLoadDialog());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setMessage(message);
        }
    }

    private void dismissLoadDialog() {

        // A dialog that exists but is not showing is kept, while a dismissed one is dropped so the
        // next show creates a fresh one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    @Override
    public void onBackPressed() {
        // The top-bar back arrow also ends up here, so both exits call setCurrentDevice on
        // MainApplication before the screen closes.
        MainApplication.getInstance().setCurrentDevice();
        finish();
        super.onBackPressed();
    }
}
