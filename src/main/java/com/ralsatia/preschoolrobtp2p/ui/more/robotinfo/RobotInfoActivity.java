/*
 * Shows the current device's name and nickname, opens the device-info and baby-info screens, and
 * deletes the device after a confirmation dialog. The activity registers itself as an IObserver on
 * the PRClien singleton in onCreate and unregisters it in onDestroy. Between those calls, PRClien
 * pushes numbered events into notify, which hides the loading dialog, shows toasts, keeps the
 * rest-mode checkbox in step with the night mode, or finishes the screen. The device record comes
 * from MainApplication and is shared with other screens: onResume reads its night mode and notify
 * writes it.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.ucsrtcim.IMManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotInfoActivity extends MvpAppCompatActivity implements IObserver {

    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
    ImmersionTopView top_view;
    @BindView(R.id.fullscreen_layout_contrl)
    TextView mRobotNick;
    @BindView(R.id.iv_btn_Vedio_Play_full_screen)
    CheckBox homeProtectEyeCb;
    @BindView(R.id.imbt_yuyinfullscreen)
    CheckBox homeRestModeCb;
    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each show that follows
     * a hide builds a new dialog.
     */
    private LoadDialog loadDialog;
    private SettingPresenter settingPresenter;
    /**
     * Captured once in initView; the delete flow and the 8213 branch of notify use this reference
     * rather than reading MainApplication again.
     */
    private DeviceBean deviceBean;
    private static final String PROTECT_EYE_TIME = "protect_eye_time";
    private static final String NIGHT_REST_MODE = "night_rest_mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.baby_info_layout);
        // Binding has to happen before initView, because initView writes to the bound views
        // top_view and mRobotNick.
        ButterKnife.bind(this);
        initView();
        // Registration happens only when the singleton exists, and onDestroy tears down behind the
        // same null check.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Read on every resume so that a change made elsewhere shows in the checkbox. "1" checks
        // it, while "0" or any other value unchecks it. A null bean or a null mode leaves the
        // checkbox as it was.
        if ((MainApplication.getInstance().getmDeviceBean() != null) && (MainApplication.getInstance().getmDeviceBean().getmNightMode() != null)) {
            if (MainApplication.getInstance().getmDeviceBean().getmNightMode().equals("0")) {
                homeRestModeCb.setChecked(false);
            } else if (MainApplication.getInstance().getmDeviceBean().getmNightMode().equals("1")) {
                homeRestModeCb.setChecked(true);
            } else {
                homeRestModeCb.setChecked(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * The resource title stays only when there is no device bean. Otherwise the device name is
     * used, falling back to the device type name when the name is null. The nickname shows the
     * alias only when it is non-empty, so an alias of "" shows the default version-name string
     * instead.
     */
    private void initView() {
        top_view.setTitle(getString(com.ralsatia.preschoolrobtp2p.R.string.babyinfo_title_text));
        top_view.setBackIconEnable(this);
        deviceBean = MainApplication.getInstance().getmDeviceBean();
        if (deviceBean!=null) {
            if (deviceBean.getDeviceName() != null) {
                top_view.setTitle(deviceBean.getDeviceName());
            } else {
                top_view.setTitle(deviceBean.getDeviceTypeName());
            }
            if (deviceBean.getAlias_name() != null && deviceBean.getAlias_name().length() > 0) {
                String deviceName = deviceBean.getAlias_name();
                mRobotNick.setText(deviceName);
            } else {
                mRobotNick.setText(getString(com.ralsatia.preschoolrobtp2p.R.string.home_version_name));
            }
        }
    }

    /**
     * One handler serves three views. robot_info_rl and baby_info_relayout open other screens with
     * CLEAR_TOP, so an existing instance is reused and the activities above it are closed.
     * home_delete_device asks for confirmation first.
     */
    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.robot_info_rl, com.ralsatia.preschoolrobtp2p.R.id.baby_info_relayout, com.ralsatia.preschoolrobtp2p.R.id.home_delete_device})
    public void onClick(View v) {
        if (v.getId() == com.ralsatia.preschoolrobtp2p.R.id.robot_info_rl) {
            Intent i = new Intent(this, DeviceInfoActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (v.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_delete_device) {
            // The dialog is reused across clicks, and its yes-listener is replaced on each click.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this);
            }
            confirmDialog.yesClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting needs a device, a network connection and a connected SDK. When the
                    // SDK is not connected, the code starts a reconnect and shows an error, and
                    // the delete is not retried.
                    if (deviceBean != null) {
                        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                            showLoading();
                            if (RalsatiaSDK.getInstance().isConnected()) {
                                // deletFamily receives this activity as its observer, so results
                                // come back through notify. Conversations for this device, and
                                // then all IM conversations, are cleared in the same click.
                                PRClien.getInstance().deletFamily(Account.getUserId(), deviceBean.getDeviceId(), RobotInfoActivity.this);
                                UnitUtil.deleteConversation(deviceBean.getDeviceId());
                                Log.d("Test", "deleteAllFamily: " + IMManager.getInstance(MainApplication.getInstance()).clearAllConversations());
                            } else {
                                ReconnectionMqtt.getInstance().connectMqttServer();
                                ToastUtils.showToast(RobotInfoActivity.this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_exception);
                            }

                        } else {
                            ToastUtils.showToast(RobotInfoActivity.this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
                        }
                    }
                    // Runs on every path, including when deviceBean is null.
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setMessage(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_delete_confirm));
            confirmDialog.show();
        } else if (v.getId() != com.ralsatia.preschoolrobtp2p.R.id.home_protect_eye_cb
                && v.getId() != com.ralsatia.preschoolrobtp2p.R.id.home_rest_mode_cb
                && v.getId() == com.ralsatia.preschoolrobtp2p.R.id.baby_info_relayout) {
            // The checks before this line pass only when the id is baby_info_relayout, so only
            // that view opens BabyInfoActivity.
            Intent i = new Intent(this, BabyInfoActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    private ConfirmDialog confirmDialog;

    @Override
    protected void onDestroy() {
        // Tears down in the reverse of onCreate: the observer is removed first, then the client
        // and its user-state listening are released.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        // Dismisses the loading dialog before the window goes away, so it does not outlive the
        // activity.
        hideLoading();
        super.onDestroy();
    }

    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();

    }

    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    public void displayConfig(String config) {

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public static final int DELETE_CODE = 1;

    /**
     * Dispatches on the event code, and codes without a branch are ignored. Events 257, 258, 259,
     * 8214 and 8225 hide the loading dialog, while 8195 and 262 close the screen.
     */
    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        if (iEvent == 8195) {
            // Clears PRClien's cached device list before finishing.
            PRClien.getInstance().clearDeviceBeanList();
            finish();
        } else if (iEvent == 8213) {
            // Forwards the delete to RalsatiaSDK for the same device and the current user.
            RalsatiaSDK.getInstance().deleteDevice(deviceBean.getDeviceId(), Account.getUserId());
        } else if (iEvent == 8214) {
            hideLoading();
            // Shows the payload text as the error when there is one, and otherwise a generic
            // network message.
            if (aData != null) {
                String errMsg = aData.toString();
                ToastUtils.showToast(this, errMsg);
            } else {
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
            }
        } else if (iEvent == 262) {
            finish();
        } else if (iEvent == 257) {
            hideLoading();
        } else if (iEvent == 258) {
            hideLoading();
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
        } else if (iEvent == 259) {
            hideLoading();
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
        } else if (iEvent == 8210) {
            // The payload is JSON. optString returns "" for a missing key, so a missing error_no
            // takes the last branch. A parse failure is only logged, and the checkbox stays
            // unchanged.
            String jsonData = aData != null ? aData.toString() : null;
            if (jsonData != null) {
                try {
                    JSONObject json = new JSONObject(jsonData);
                    if (json.optString("error_no").equals("0")) {
                        ToastUtils.showToast(this, json.getString("error_msg"));
                    } else if (json.optString("error_no").equals("5")) {
                        MainApplication.getInstance().getmDeviceBean().setmNightMode("1");
                        homeRestModeCb.setChecked(true);
                        ToastUtils.showToast(this, getString(com.ralsatia.preschoolrobtp2p.R.string.device_is_right_now));
                    } else {
                        ToastUtils.showToast(this, json.getString("error_msg"));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (iEvent == 8225) {
            hideLoading();
            // This is the reply to a rest-mode change. On error_no "0", a night_mode of "0" or "1"
            // is applied to both the bean and the checkbox; any other value leaves both alone.
            String jsonData = aData != null ? aData.toString() : null;
            if (jsonData != null) {
                try {
                    JSONObject json = new JSONObject(jsonData);
                    if (json.optString("error_no").equals("0")) {
                        ToastUtils.showToast(this, json.getString("error_msg"));
                        if (json.optString("night_mode").equals("0")) {
                            MainApplication.getInstance().getmDeviceBean().setmNightMode("0");
                            homeRestModeCb.setChecked(false);
                        } else if (json.optString("night_mode").equals("1")) {
                            MainApplication.getInstance().getmDeviceBean().setmNightMode("1");
                            homeRestModeCb.setChecked(true);
                        }
                    } else {
                        // Setting failed: revert the checkbox to its previous state
                        if (homeRestModeCb.isChecked()) {
                            homeRestModeCb.setChecked(false);
                        } else {
                            homeRestModeCb.setChecked(true);
                        }
                        // getString throws when error_msg is missing. The exception is caught and
                        // logged, and the checkbox keeps its reverted state.
                        ToastUtils.showToast(this, json.getString("error_msg"));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
