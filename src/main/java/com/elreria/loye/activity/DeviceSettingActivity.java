/*
 * Settings screen for the currently bound device. It reads voice prompt, LED-array,
 * do-not-disturb, child-lock and firmware-version state in one chain, and sends changes back when
 * the matching control is tapped. Each read starts the next read from its success callback, in
 * this order: voice prompt, LED array, mute, child lock, version. Remote callbacks move UI work
 * onto the main thread with runOnUiThread, a main-looper Handler or mHandler. One progress dialog
 * and one alert dialog are shared by all operations, and the current-device record in
 * MWAccessConfig is both read here and cleared here.
 */
package com.elreria.loye.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestGetDevChildrenLockHandler;
import com.telderia.cms.handler.CMSRequestGetDevLedArrayHandler;
import com.telderia.cms.handler.CMSRequestGetDevMuteHandler;
import com.telderia.cms.handler.CMSRequestGetDevVersionHandler;
import com.telderia.cms.handler.CMSRequestGetVoicePromptHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.manager.CMSElreriaKit;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CustomEditText;
import com.elreria.loye.devBind.DevBindWifiMsgActivity;
import com.elreria.loye.other.OperateUtil;
import com.elreria.loye.service.P2PService;
import com.elreria.loye.utils.MyLog;

/**
 * 设备设置界面：名称、wifi、版本升级、免打扰、对讲提示、灯阵表情、童锁、重启、关机、解绑
 */
public class DeviceSettingActivity extends BaseActivity {


    @BindView(R.id.icon_skip)
    ImageView iconSkip;
    @BindView(R.id.im_dot)
    ImageView imDot;
    @BindView(R.id.layout_master_name)
    LinearLayout layoutMasterName;
    @BindView(R.id.master_name)
    TextView masterName;
    @BindView(R.id.view_master_sound)
    View viewMasterSound;
    /**
     * Checked means voice prompt value 1, both when it is read in getVolumePromt and when it is
     * sent in setVolumePromt.
     */
    @BindView(R.id.img_VOICE_PROMPT)
    ToggleButton img_VOICE_PROMPT;
    /**
     * The mapping is inverted here: checked means LED-array state 0, both when it is read and when
     * it is sent.
     */
    @BindView(R.id.img_light_contry)
    ToggleButton img_light_contry;
    /**
     * Checked means child-lock state 1. A failed set puts back the state the control had before
     * the tap.
     */
    @BindView(R.id.children_lock_tips)
    ToggleButton children_lock_tips;
    /**
     * Only displays the mute flag. Taps on the do-not-disturb row are handled through
     * ll_not_disturb, which opens a separate screen.
     */
    @BindView(R.id.img_not_disturb)
    ToggleButton img_not_disturb;
    @BindView(R.id.layout_net_config)
    LinearLayout layoutNetConfig;
    @BindView(R.id.layout_master_update)
    RelativeLayout layoutMasterUpdate;
    @BindView(R.id.layout_master_info)
    RelativeLayout layoutMasterInfo;
    @BindView(R.id.layout_master_restart)
    LinearLayout layoutMasterRestart;
    @BindView(R.id.layout_master_unbind)
    LinearLayout layoutMasterUnbind;
    @BindView(R.id.update_tip)
    TextView updateTip;
    @BindView(R.id.master_version)
    TextView masterVersion;
    @BindView(R.id.master_update_text)
    TextView masterUpdateText;
    @BindView(R.id.master_wifi)
    TextView masterWifi;
    @BindView(R.id.icon_skip_net)
    ImageView iconSkipNet;
    final DeviceManager devicemanager = new DeviceManager(this);
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.root_container)
    LinearLayout rootContainer;
    /**
     * Created once in onCreate and shared by every request. createLoadingDialog shows it for the
     * set operations, and the read chain and mHandler dismiss it. dismiss is called whether or not
     * it is showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds whichever confirm or edit dialog was created last. Each opener refuses to build a new
     * one while this one is showing. Callbacks dismiss through this field, so they act on the
     * latest dialog.
     */
    private AlertDialog m_alertdialog;
    @BindView(com.zenvivio.libm2m.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_master_shutdown)
    LinearLayout layout_master_shutdown;
    @BindView(R.id.layout_clock)
    LinearLayout layout_clock;
    /**
     * Full version strings from the last GetDevVersion that offered an upgrade. They are shown
     * whole in the upgrade dialog, not only the version field.
     */
    String m_curversion;
    String m_newversion;
    /**
     * Set by loadDevVersion. It stays false until a successful version read finds a newer build,
     * so tapping upgrade earlier shows the no-upgrade message.
     */
    boolean dev_update_isNew = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_setting_nomal);

        // Binding must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Built here, but only shown when a set operation calls createLoadingDialog.
        progressDialog = new ProgressDialog(this);

    }

    /**
     * Runs each time the screen becomes visible, so returning from a sub-screen re-reads the name
     * and restarts the whole read chain.
     */
    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("设备设置");

        // The name shown here comes from DyuSharedPreferencesUtil. A rename in showDevNameDialog
        // updates the MWAccessConfig model and then sets the label directly.
        masterName.setText(DyuSharedPreferencesUtil.getDevCurrentBean().getName());

        // First link of the read chain. Each onSuccess starts the next request, and an onError
        // stops the chain at that step.
        getVolumePromt();

        // The restart row is offered only for devices whose group id is 0.
        if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() != 0) {//groupid 不为 0 时不显示重启
            layoutMasterRestart.setVisibility(View.GONE);
        } else {
            layoutMasterRestart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 解绑设备
     */
    private void deleteMaster() {

        // Opens a confirm dialog. Only its confirm button goes on to RemoveDev; nothing is sent
        // before that.
        if (m_alertdialog == null || !m_alertdialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            OperateUtil.showDialogConfig(DeviceSettingActivity.this, m_alertdialog, "确定删除",
                    "确定不使用该设备吗？", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RemoveDev();
                        }
                    });
        }
    }

    /**
     * 获取童锁状态
     */
    private void getChildrenLock() {
        // Fourth link of the chain, started from GET_DEV_MUTE. Its success callback starts
        // loadDevVersion whatever the result code is, after posting the toggle update. On error it
        // asks mHandler to dismiss the progress dialog and the chain ends here.
        MWDeviceAPI.getInstance().GetDevChildrenLock(new CMSRequestGetDevChildrenLockHandler() {
            @Override
            public void onSuccess(final int result, final int LockState) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            children_lock_tips.setChecked(LockState == 1);
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            LogUtil.e(LogUtil.LOG, "获取童锁失败，result=" + result);
                        }
                    }
                });
                loadDevVersion();
            }

            @Override
            public void onError(int error, String msg) {
                LogUtil.e(LogUtil.LOG, "获取童锁失败，error=" + error + "msg=" + msg);
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 设置童锁
     */
    private void setChildrenLock(final boolean isCheck) {
        // isCheck is the toggle's state after the tap, since a ToggleButton flips before the click
        // listener runs. On a nonzero result the toggle is set back to the opposite, so it again
        // matches the device.
        OperateUtil.createLoadingDialog(progressDialog, this, "");
        MWDeviceAPI.getInstance().SetDevChildrenLock((isCheck ? 1 : 0), new CMSRequestResultHandler() {
            @Override
            public void onResult(final int result) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            children_lock_tips.setChecked(isCheck);
                        } else {
                            children_lock_tips.setChecked(!isCheck);
                            LogUtil.e(LogUtil.LOG, "设置童锁失败，result=" + result);
                            mwToaster.show("设置童锁失败，result=" + result);
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LogUtil.e(LogUtil.LOG, "设置童锁失败，错误码=" + error + ",msg=" + msg);
                        mwToaster.show("设置童锁失败，" + msg);
                    }
                });
            }
        });
    }

    /**
     * 开启和关闭灯阵表情
     */
    private void setDevLEDArray() {
        // Refuses when no device model is stored or when the online flag is anything other than 1.
        // In either case no request is sent and no progress dialog is shown.
        if (MWAccessConfig.getCurMWDevModel() == null) {
            mwToaster.show("请绑定设备");
            return;
        }
        if (MWAccessConfig.getCurMWDevModel().getOnline() != 1) {
            mwToaster.show("设备不在线");
            return;
        }

        OperateUtil.createLoadingDialog(progressDialog, DeviceSettingActivity.this, "正在加载...");

        // The value sent is derived from the toggle's new state with the inverted mapping. For
        // example, a tap that leaves the toggle checked sends 0, and a later read of 0 keeps it
        // checked.
        int LedArrayState;
        if (img_light_contry.isChecked()) {//选中时发送 0
            LedArrayState = 0;
        } else {
            LedArrayState = 1;
        }


        MyLog.i("设置灯阵表情,LedArrayState=" + LedArrayState);

        MWDeviceAPI.getInstance().SetDevLedArray(LedArrayState, new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                if (result == 0) {
                    MyLog.i("设置灯阵表情成功");
                    // On success the state is read back rather than trusted. Because
                    // getDevLEDArray continues the chain, this also re-reads mute, child lock and
                    // version.
                    getDevLEDArray();
                } else {
                    MyLog.e("设置灯阵表情失败,result=" + result);
                }

                // This callback may not be on the main thread, so the dismiss is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("设置灯阵表情失败,error=" + error + ",msg=" + msg);

                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取灯阵表情     获取灯阵表情,GetDevLedArray
     */
    private void getDevLEDArray() {
        // Second link of the chain, started from getVolumePromt or after a successful set. A read
        // of 0 checks the toggle and any other value unchecks it. onError does not continue to
        // GET_DEV_MUTE.
        MWDeviceAPI.getInstance().GetDevLedArray(new CMSRequestGetDevLedArrayHandler() {
            @Override
            public void onSuccess(int result, final int LedArrayState) {
                if (result == 0) {
                    MyLog.i("获取灯阵表情成功：LedArrayState=" + LedArrayState);

                    // The null check guards the bound view before the post. The toggle itself is
                    // then changed on the main thread.
                    if (img_light_contry != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (LedArrayState == 0) {
                                    img_light_contry.setChecked(true);
                                } else {
                                    img_light_contry.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    MyLog.e("获取灯阵表情失败：result=" + result + ",LedArrayState=" + LedArrayState);
                }
                // Called on every onSuccess, including a nonzero result, so the chain goes on even
                // when this read fails.
                GET_DEV_MUTE();
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("获取表情失败：error=" + error + ",msg=" + msg);
            }
        });
    }

    /**
     * 重启
     */
    private void restartDev() {
        // Same single-dialog guard as the other confirm dialogs. RebootDev is sent only from the
        // confirm button.
        if (m_alertdialog == null || !m_alertdialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            OperateUtil.showDialogConfig(DeviceSettingActivity.this, m_alertdialog, "重启设备",
                    "确定重启吗？", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MWDeviceAPI.getInstance().RebootDev(new CMSRequestResultHandler() {
                                @Override
                                public void onResult(final int resutl) {
                                    // The confirm dialog is dismissed as soon as any answer or
                                    // error comes back, and the toast is posted afterwards. Result
                                    // 0 counts as success.
                                    m_alertdialog.dismiss();
                                    DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resutl == 0) {
                                                mwToaster.show("重启成功，正在重启");
                                            } else {
                                                MyLog.e("重启失败，result=" + resutl);
                                                mwToaster.show("重启失败，result=" + resutl);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError(int error, final String msg) {
                                    m_alertdialog.dismiss();
                                    MyLog.e("重启失败，错误码=" + error + ",msg=" + msg);
                                    DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mwToaster.show("重启失败，" + msg);
                                        }
                                    });
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 关机
     */
    private void shutDown() {
        // Same pattern as restartDev, but it sends DevShutDown. The toast is shown on the UI
        // thread and is chosen from the result code: 0 means the shutdown started.
        if (m_alertdialog == null || !m_alertdialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            OperateUtil.showDialogConfig(DeviceSettingActivity.this, m_alertdialog, "设备关机",
                    "确定关机吗？", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MWDeviceAPI.getInstance().DevShutDown(new CMSRequestResultHandler() {
                                @Override
                                public void onResult(final int resutl) {
                                    m_alertdialog.dismiss();
                                    DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (resutl == 0) {
                                                mwToaster.show("正在关机");
                                            } else {
                                                MyLog.e("关机失败，result=" + resutl);
                                                mwToaster.show("关机失败，result=" + resutl);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError(int error, final String msg) {
                                    m_alertdialog.dismiss();
                                    MyLog.e("关机失败，错误码=" + error + ",msg=" + msg);
                                    DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mwToaster.show("关机失败，" + msg);
                                        }
                                    });
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 解绑设备
     */
    private void RemoveDev() {
        // Only result 0 clears local state and closes the screen. A nonzero result or an error
        // only shows a toast, and the device stays selected.
        MWDeviceAPI.getInstance().unBindDev(new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                if (result == 0) {

                    // The video port for the device id is set to -1 only when a model with an id
                    // is stored. Any exception from that call is printed and ignored, so the
                    // unbind cleanup still runs.
                    if (MWAccessConfig.getCurMWDevModel() != null && MWAccessConfig.getCurMWDevModel().getDevId() != null) {
                        try {
                            CMSElreriaKit.getInstance().setVideoPort(MWAccessConfig.getCurMWDevModel().getDevId(), -1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The P2P host must be removed before the saved id is cleared, because
                            // getDevID is read here. Swapping the two lines would pass the cleared
                            // id instead.
                            P2PService.getInstance().RemoveHostApI(MWAccessConfig.getDevID());
                            // The empty id and null model mark that no device is selected.
                            // setDevLEDArray checks for that null model.
                            MWAccessConfig.saveDevID("");//清空当前设备
                            MWAccessConfig.saveCurMWDevModel(null);

                            m_alertdialog.dismiss();

                            MyLog.i("解绑成功");
                            mwToaster.show("解绑成功");

                            // The screen closes after unbinding, because every control here refers
                            // to the device that was just removed.
                            finish();
                        }
                    });

                } else {
                    MyLog.e("解绑失败，result=" + result);
                    DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mwToaster.show("解绑失败，result=" + result);
                        }
                    });
                }
            }

            @Override
            public void onError(int error, final String msg) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        m_alertdialog.dismiss();

                        MyLog.e("解绑失败，错误码=" + error + ",msg=" + msg);
                        mwToaster.show("解绑失败，" + msg);
                    }
                });
            }
        });
    }

    /**
     * 更新名字
     */
    private void showDevNameDialog() {
        // A hand-built dialog that replaces AlertDialog's own layout with a custom editor layout.
        // Only managers reach it, through OnClick.
        if (m_alertdialog == null || !m_alertdialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // it is first shown. Replacing the content afterwards keeps the custom layout in
            // place.
            m_alertdialog.show();
            // Clearing these window flags lets the edit field take focus and receive the soft
            // keyboard. The next line then asks for the keyboard to appear when the dialog opens.
            m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            Window window = m_alertdialog.getWindow();
            window.setContentView(R.layout.im_editor_comon_dlg);
            window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);

            Button rl_dialog_ok = (Button) window.findViewById(R.id.rl_dialog_ok);
            Button rl_dialog_cancel = (Button) window.findViewById(R.id.rl_dialog_cancel);
            TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
            TextView tv_dialog_content = (TextView) window.findViewById(R.id.tv_dialog_content);
            final CustomEditText et_dialog_content = (CustomEditText) window.findViewById(R.id.et_dialog_content);

            et_dialog_content.setVisibility(View.VISIBLE);
            tv_dialog_title.setText("修改名称");
            et_dialog_content.setText(DyuSharedPreferencesUtil.getDevCurrentBean().getName());

            rl_dialog_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is trimmed, and a blank result is refused with a toast. The dialog
                    // stays open so the user can correct it.
                    final String newdevname = et_dialog_content.getText().toString().trim();
                    if (newdevname.equals("")) {
                        mwToaster.show("不能为空");
                        return;
                    }

                    MWDeviceAPI.getInstance().SetDevName(newdevname, new CMSRequestResultHandler() {
                        @Override
                        public void onResult(final int result) {
                            DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    m_alertdialog.dismiss();
                                    if (result == 0) {//修改成功
                                        // On success the name is read again from the edit field,
                                        // trimmed, and stored into the current model. The label is
                                        // then refreshed from the saved model. The name in
                                        // DyuSharedPreferencesUtil, which onStart uses, is not
                                        // touched here.
                                        MWDevModel mMWDevModel = MWAccessConfig.getCurMWDevModel();
                                        mMWDevModel.setName(et_dialog_content.getText().toString().trim());
                                        MWAccessConfig.saveCurMWDevModel(mMWDevModel);

                                        masterName.setText(MWAccessConfig.getCurMWDevModel().getName());
                                        mwToaster.show("修改成功");
                                    } else {
                                        MyLog.e("修改出错，result=" + result);
                                        mwToaster.show("修改出错，result=" + result);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(int error, final String msg) {
                            DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    m_alertdialog.dismiss();
                                    MyLog.e("修改出错，错误码=" + error + ",msg" + msg);
                                    mwToaster.show("修改出错，" + msg);
                                }
                            });
                        }
                    });
                }
            });
            // Cancel only dismisses the dialog, and no request is sent.
            rl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_alertdialog.dismiss();
                }
            });
        }
    }

    /**
     * 升级操作
     */
    private void updateDevVersion() {
        // The dialog text and whether a confirm action is offered both depend on dev_update_isNew,
        // as set by the last version read. The confirm listener checks the flag again before
        // sending DevNotifyUpgrade.
        if (m_alertdialog == null || !m_alertdialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            m_alertdialog = builder.create();
            String dev_update_content;
            if (dev_update_isNew) {
                // The raw full version strings are shown here, not the cut-down field used on the
                // settings row.
                dev_update_content = "原版本：" + m_curversion + "\n最新版：" + m_newversion;
            } else {
                dev_update_content = "当前为最新版本,无需升级";
            }
            OperateUtil.showDialogConfig(DeviceSettingActivity.this, m_alertdialog, "设备固件升级",
                    dev_update_content, dev_update_isNew, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dev_update_isNew) {
                                MWDeviceAPI.getInstance().DevNotifyUpgrade(new CMSRequestResultHandler() {
                                    @Override
                                    public void onResult(final int result) {
                                        DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                m_alertdialog.dismiss();

                                                // Result 0 only means the device accepted the
                                                // upgrade request. The toast tells the user the
                                                // device is now upgrading and must not lose power.
                                                if (result == 0) {//确定升级成功
                                                    mwToaster.show("确定成功，设备正在升级，请不要断电");
                                                } else {
                                                    mwToaster.show("固件升级操作失败，result=" + result);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int error, final String msg) {
                                        DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                m_alertdialog.dismiss();
                                                MyLog.e("固件升级操作失败，错误码=" + error + ",msg=" + msg);
                                                mwToaster.show("固件升级操作失败，" + msg);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
            );
        }
    }

    /**
     * A Handler with no Looper argument binds to the thread that builds the activity, the main
     * thread. onError callbacks use message 0 to dismiss the progress dialog there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 获取设备版本号
     */
    private void loadDevVersion() {
        // Last link of the chain. The UI work runs inside runOnUiThread. The outcome sets
        // dev_update_isNew, the version label and the tip colour: red when a newer build exists,
        // gray otherwise.
        MWDeviceAPI.getInstance().GetDevVersion(new CMSRequestGetDevVersionHandler() {
            @Override
            public void onSuccess(final int result, final String curversion, final String NewDevVer) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyLog.i("GetDevVersion，获取固件版本显示：result=" + result + "curversion=" + curversion + ",NewDevVer=" + NewDevVer);
                        if (result == 0) {
                            // When the device reports no newer version string, nothing on the row
                            // changes and the progress dialog is not dismissed in this branch.
                            if (!NewDevVer.trim().equals("")) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // Both strings are split on underscores and field index 3 is
                                // taken, so each must have at least four fields, or an exception
                                // is thrown on the UI thread. show keeps the dotted text for
                                // display.
                                String show = curversion.split("[_]")[3];
                                // The v prefix and the dots are removed to get a digit string. For
                                // example, "v1.2.3" becomes "123". An uppercase V survives this
                                // step and is removed a few lines below.
                                String curclientVer = curversion.split("[_]")[3].replace("v", "").replace(".", "");
                                String newclientVer = NewDevVer.split("[_]")[3].replace("v", "").replace(".", "");
                                MyLog.i("GetDevVersion，固件版本显示：newclientVer=" + newclientVer + "curclientVer=" + curclientVer);

                                newclientVer = newclientVer.replace("V", "");
                                curclientVer = curclientVer.replace("V", "");

                                // First test: compare the whole digit strings as integers. For
                                // example, new "1.2.4" gives 124 and current "1.2.3" gives 123, a
                                // difference of 1, so an upgrade is offered. It is only used when
                                // the digit strings have the same length; otherwise the dotted
                                // parts are compared as numbers, and the branches below are skipped.
                                if ((newclientVer.length() == curclientVer.length() ? Integer.parseInt(newclientVer) - Integer.parseInt(curclientVer) : compareVersionParts(NewDevVer.split("[_]")[3], show)) > 0) {//需要升级,分版本
                                    dev_update_isNew = true;
                                    updateTip.setText(getString(R.string.tips_dev_about_newversion) + ":" + NewDevVer.split("[_]")[3]);
                                    masterVersion.setText(show);
                                    updateTip.setTextColor(getResources().getColor(R.color.red));
                                    m_curversion = curversion;
                                    m_newversion = NewDevVer;
                                } else if (newclientVer.length() == curclientVer.length() && Integer.parseInt(newclientVer.substring(0, 1)) - Integer.parseInt(curclientVer.substring(0, 1)) == 0) {
                                    if (Integer.parseInt(newclientVer.substring(1, 2)) - Integer.parseInt(curclientVer.substring(1, 2)) > 0) {//需要升级
                                        dev_update_isNew = true;
                                        masterVersion.setText(show);
                                        updateTip.setText(getString(R.string.tips_dev_about_newversion) + ":" + NewDevVer.split("[_]")[3]);
                                        updateTip.setTextColor(getResources().getColor(R.color.red));
                                        m_curversion = curversion;
                                        m_newversion = NewDevVer;
                                    } else if (Integer.parseInt(newclientVer.substring(1, 2)) - Integer.parseInt(curclientVer.substring(1, 2)) == 0) {
                                        if (Integer.parseInt(newclientVer.substring(2, 3)) - Integer.parseInt(curclientVer.substring(2, 3)) > 0) {//需要升级
                                            dev_update_isNew = true;
                                            masterVersion.setText(show);
                                            updateTip.setText(getString(R.string.tips_dev_about_newversion) + ":" + NewDevVer.split("[_]")[3]);
                                            updateTip.setTextColor(getResources().getColor(R.color.red));
                                            m_curversion = curversion;
                                            m_newversion = NewDevVer;
                                        } else if (Integer.parseInt(newclientVer.substring(2, 3)) - Integer.parseInt(curclientVer.substring(2, 3)) == 0) {
                                            if (newclientVer.length() > 5 && curclientVer.length() > 5) {
                                                if (Integer.parseInt(newclientVer.substring(3, Math.min(7, newclientVer.length()))) - Integer.parseInt(curclientVer.substring(3, Math.min(7, curclientVer.length()))) > 0) {//需要升级
                                                    dev_update_isNew = true;
                                                    masterVersion.setText(show);
                                                    updateTip.setText(getString(R.string.tips_dev_about_newversion) + ":" + NewDevVer.split("[_]")[3]);
                                                    updateTip.setTextColor(getResources().getColor(R.color.red));
                                                    m_curversion = curversion;
                                                    m_newversion = NewDevVer;
                                                } else {
                                                    dev_update_isNew = false;
                                                    masterVersion.setText(show);
                                                    updateTip.setText(getString(R.string.tips_dev_about_curversion));
                                                    updateTip.setTextColor(getResources().getColor(R.color.gray));
                                                }
                                            } else if (newclientVer.length() > 5 && curclientVer.length() < 5) {
                                                dev_update_isNew = true;
                                                masterVersion.setText(show);
                                                updateTip.setText(getString(R.string.tips_dev_about_newversion) + ":" + NewDevVer.split("[_]")[3]);
                                                updateTip.setTextColor(getResources().getColor(R.color.red));
                                                m_curversion = curversion;
                                                m_newversion = NewDevVer;
                                            } else {
                                                dev_update_isNew = false;
                                                masterVersion.setText(show);
                                                updateTip.setText(getString(R.string.tips_dev_about_curversion));
                                                updateTip.setTextColor(getResources().getColor(R.color.gray));
                                            }
                                        }
                                    } else {//当前版本最新
                                        dev_update_isNew = false;
                                        masterVersion.setText(show);
                                        updateTip.setText(getString(R.string.tips_dev_about_curversion));
                                        updateTip.setTextColor(getResources().getColor(R.color.gray));
                                    }
                                } else {//当前版本最新
                                    // Any case not settled above is treated as up to date. The
                                    // flag is cleared and the tip is shown in gray.
                                    dev_update_isNew = false;
                                    masterVersion.setText(show);
                                    updateTip.setText(getString(R.string.tips_dev_about_curversion));
                                    updateTip.setTextColor(getResources().getColor(R.color.gray));
                                }
                            }
                        } else {
                            // A nonzero result code only dismisses the progress dialog and logs.
                            // The row and the flag keep their previous values.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            MyLog.e("获取版本号失败，result=" + result);
                        }
                    }
                });
            }

            @Override
            public void onError(int error, String msg) {
                MyLog.e("GetDevVersion，获取固件版本失败：error=" + error + "msg=" + msg);
                // A transport error does not change the version row. It only dismisses the
                // progress dialog through mHandler.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Compares dotted version fields such as "v1.9.0" and "v1.10.0" part by part as numbers.
     */
    private static int compareVersionParts(String a, String b) {
        // Both sides lose v and V, then split on dots. Every part must be plain digits, otherwise
        // Integer.parseInt throws.
        String[] pa = a.replace("v", "").replace("V", "").split("\\.");
        String[] pb = b.replace("v", "").replace("V", "").split("\\.");
        // A missing part counts as 0, so "1.2" and "1.2.0" compare equal. With new "v1.10.0" and
        // current "v1.9.0", the first parts differ by 0 and the second by 10-9=1. The result is
        // then positive, so loadDevVersion offers the upgrade.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Integer.parseInt(i < pa.length ? pa[i] : "0") - Integer.parseInt(i < pb.length ? pb[i] : "0");
            if (c != 0) {
                // The sign of the first nonzero part difference decides the order, and later parts
                // are not looked at.
                return c;
            }
        }
        return 0;
    }

    /**
     * ButterKnife routes taps on every listed view to this one method. Each id needs a case in the
     * switch below, or the tap does nothing.
     */
    @OnClick({R.id.layout_master_name,
            R.id.img_VOICE_PROMPT,
            R.id.layout_net_config,
            R.id.layout_clock,
            R.id.ll_not_disturb,
            R.id.img_light_contry,
            R.id.children_lock_tips,
            R.id.layout_master_restart,
            R.id.layout_master_shutdown,
            R.id.layout_master_unbind,
            R.id.layout_master_update,
            R.id.layout_master_info})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_master_name://名称
                // Non-managers can see the name but cannot open the rename dialog.
                if (MWAccessConfig.getCurMWDevModel().getIsManager() == 1) {
                    showDevNameDialog();
                }
                break;
            case R.id.img_VOICE_PROMPT://对讲提示
                // The toggle has already flipped when this runs, so isChecked() is the state being
                // requested.
                setVolumePromt(img_VOICE_PROMPT.isChecked());
                break;
            case R.id.layout_net_config://设置wifi
                // The wifi, clock and do-not-disturb rows just open separate screens. When the
                // user comes back, onStart refreshes this screen.
                setIntentActivity(DevBindWifiMsgActivity.class);
                break;
            case R.id.layout_clock://闹钟功能
                setIntentActivity(RemindActivity.class);
                break;
            case R.id.ll_not_disturb://夜间免打扰
                setIntentActivity(DevNotDisturbActivity.class);
                break;
            case R.id.img_light_contry://灯阵表情
                // The new checked state is read inside setDevLEDArray, not passed as an argument.
                setDevLEDArray();
                break;
            case R.id.children_lock_tips://童锁
                setChildrenLock(children_lock_tips.isChecked());
                break;
            case R.id.layout_master_restart://重启
                restartDev();
                break;
            case R.id.layout_master_shutdown://关机
                shutDown();
                break;
            case R.id.layout_master_unbind://解绑设备
                deleteMaster();
                break;
            case R.id.layout_master_update://设备升级
                updateDevVersion();
                break;
            case R.id.layout_master_info://设备信息
                setIntentActivity(AboutDeviceActivity.class);
                break;
        }
    }

    /**
     * 获取勿扰模式
     */
    private void GET_DEV_MUTE() {
        // Third link of the chain. The toggle is checked only when Flag is 1, and the progress
        // dialog is dismissed for any result code.
        MWDeviceAPI.getInstance().GetDevMute(new CMSRequestGetDevMuteHandler() {
            @Override
            public void onSuccess(final int result, final int Flag, final String BeginTime, final String EndTime) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            if (Flag == 1) {
                                img_not_disturb.setChecked(true);
                            } else {
                                img_not_disturb.setChecked(false);
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
                // The next request starts from this callback right after the UI update is posted,
                // without waiting for it to run.
                getChildrenLock();
            }

            @Override
            public void onError(int error, String msg) {
                // An error stops the chain here, so the child lock and version are not read. The
                // progress dialog is not dismissed on this path.
                LogUtil.e(LogUtil.LOG, "设置对讲提示失败，错误码=" + error + ",msg=" + msg);
            }
        });

    }

    /**
     * 请求获取对讲提示
     */
    private void getVolumePromt() {
        // First link of the chain, started from onStart. The BeginTime and EndTime values are not
        // used.
        MWDeviceAPI.getInstance().GetVoicePrompt(new CMSRequestGetVoicePromptHandler() {
            @Override
            public void onSuccess(final int result, final int videoPrompt, String BeginTime, String EndTime) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            // Only value 1 checks the toggle. A nonzero result code leaves the
                            // toggle unchanged and dismisses the progress dialog.
                            img_VOICE_PROMPT.setChecked(videoPrompt == 1);
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            LogUtil.e(LogUtil.LOG, "获取对讲提示失败,result=" + result);
                        }

                    }
                });
                // Called for any result code, so a failed voice prompt read still goes on to the
                // LED-array read.
                getDevLEDArray();
            }

            @Override
            public void onError(int error, String msg) {
                LogUtil.e(LogUtil.LOG, "获取对讲提示失败,error=" + error + ",msg=" + msg);
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 请求设置对讲提示
     */
    private void setVolumePromt(final boolean isChecked) {
        // isChecked is the state after the tap. A nonzero result puts the toggle back to its
        // earlier state, and on error the toggle is left as the user set it.
        OperateUtil.createLoadingDialog(progressDialog, DeviceSettingActivity.this, "");
        MWDeviceAPI.getInstance().SetVoicePrompt(isChecked ? 1 : 0, new CMSRequestResultHandler() {
            @Override
            public void onResult(final int result) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 0) {
                            img_VOICE_PROMPT.setChecked(isChecked);
                        } else {
                            img_VOICE_PROMPT.setChecked(!isChecked);
                            LogUtil.e(LogUtil.LOG, "设置对讲提示失败,result=" + result);
                            mwToaster.show("设置对讲提示失败,result=" + result);
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(int error, final String msg) {
                DeviceSettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LogUtil.e(LogUtil.LOG, "设置对讲提示失败，错误码=" + error + ",msg=" + msg);
                        mwToaster.show("设置对讲提示失败，" + msg);
                    }
                });
            }
        });
    }
}
