/*
 * Shows update panels for this phone app and for the connected robot's ROM. For the app, initView
 * shows the installed versionName and asks the server for the latest one. When the server's
 * versionNumber beats the installed versionCode, DownloadManager status events for that url feed
 * updateStatue, whose flag becomes btnUpdate's tag. onClick branches on that tag to download or
 * install the APK. For the robot, onCreate registers romReply before requesting the device
 * version; a usable reply stores romVersion and arms robotBtnUpdate, so a tap sends
 * updateFirmware. onDestroy removes the listener.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.response.VersionInfoResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.checkversion.ApkBroadCastReceiver;
import com.ralsatia.preschoolrobtp2p.ui.checkversion.AppUtils;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.utils.GsonUtils;
import com.belritia.mqttserve.sdk.bean.profession.UpdateRom;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.control.DownloadManager;
import com.prirara.publiclib.download.DownloadEvent;
import com.prirara.publiclib.download.FileHelper;
import com.prirara.publiclib.model.bean.VersionInformation;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.ProgressButtom;
import com.prirara.publiclib.pub_customview.statelayout.MultipleStateLayout;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.LogUtils;
import com.prirara.publiclib.pub_utils.UIUtils;
import com.prirara.publiclib.rx.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备升级界面
 */
public class APPUpdateActivity extends MvpAppCompatActivity implements IDeviceUpdateView {
    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
    ImmersionTopView topView;
    @BindView(R.id.layout_master_shutdown)
    MultipleStateLayout multipleStateLayout;
    @InjectPresenter
    public DeviceUpdatePresenter deviceUpdatePresenter;

    @BindView(R.id.master_version)
    TextView versionOld;
    @BindView(R.id.update_tip)
    TextView versionNew;
    @BindView(R.id.master_update_text)
    ProgressButtom btnUpdate;

    //robot
    @BindView(R.id.pwd)
    TextView robotDeviceName;
    @BindView(R.id.old_pwd)
    TextView robotVersionOld;
    @BindView(R.id.butn_login)
    TextView robotVersionNew;
    @BindView(R.id.input_vcode)
    ProgressButtom robotBtnUpdate;

    DownloadManager downloadManager;
    /**
     * Holds the one live download-status subscription; it is disposed and replaced on each
     * successful newer-version response.
     */
    Disposable disposable;
    private CompositeDisposable disposables;
    /**
     * Static, so it is shared by all instances and is null until initView formats it from
     * download_apkname with "SmartRobot". downLoad saves under the same name, which lets install
     * find the file.
     */
    public static String APK_NAME;
    /**
     * Last successful server response. downLoad checks it for null. install uses its url directly
     * and is reached only through download events, which are subscribed only after this is set.
     */
    VersionInfoResponse versionInfo;
    /**
     * Gates the 9990 branch of the app button: set true on a newer server version or on flag 9996,
     * and false on flag 9995.
     */
    boolean canUpdate;
    /** The ROM the robot side offers (get_device_version_resp), null while it offers none. */
    private VersionInformation romVersion;
    /**
     * Listener for device replies. getDeviceVersion parses msg as a VersionInformation and ignores
     * it if parsing yields null or the new version is empty. Otherwise it moves to the UI thread,
     * where onClick reads romVersion, and sets romVersion, the label, the text and tag 9990
     * together. So romVersion is never null while the robot button carries 9990.
     */
    private final IRalsatiaFactory romReply = new IRalsatiaFactory() {
        @Override
        public void getDeviceVersion(String msg) {
            VersionInformation info = GsonUtils.getSingleBean(msg, VersionInformation.class);
            if (info == null || Check.isEmpty(info.getNewVersion())) return;
            runOnUiThread(() -> {
                romVersion = info;
                robotVersionNew.setText(info.getNewVersion());
                robotBtnUpdate.setCurrentText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.hint_update_now));
                robotBtnUpdate.setTag(9990);
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_device_update);
        // Binding must come before initView and initDeviceVersionInfo, which touch the bound
        // views. romReply is registered before getDeviceUpdateVersion so a listener is in place
        // when the reply arrives.
        ButterKnife.bind(this);
        initView();
        initDeviceVersionInfo();
        RalsatiaCallback.getInstance().setIRalsatiaListener(romReply);
        getDeviceUpdateVersion();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the RalsatiaCallback singleton from calling into a destroyed
        // activity.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(romReply);
        super.onDestroy();
    }

    private void initView() {
        topView.setBackIconEnable(this);
        topView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.title_device_update));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The presenter is already injected here, because MvpAppCompatActivity's onCreate ran
        // inside super.onCreate.
        deviceUpdatePresenter.checkVersion();
        multipleStateLayout.setTimeoutMsg(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.request_device_timeout));
        multipleStateLayout.showContentView();
        // Error and empty screens retry by calling checkVersion again.
        multipleStateLayout.setErrorAndEmptyAction(v -> deviceUpdatePresenter.checkVersion());

        downloadManager = DownloadManager.getInstance();
        disposables = new CompositeDisposable();
        btnUpdate.setTextSize(UIUtils.dip2px(12.0F));
        btnUpdate.setMaxProgress(100);
        btnUpdate.setMinProgress(0);
        btnUpdate.setProgress(0.0F);
        // State 0 with tag 9998 is the idle start. 9998 matches no case in onClick, so taps do
        // nothing until updateStatue stores another flag.
        btnUpdate.setState(0);
        btnUpdate.setTextColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.white));
        btnUpdate.setTextCoverColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.white));
        btnUpdate.setCurrentText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.hint_update_no));
        btnUpdate.setTag(9998);

        // Both labels start at the installed name; onResponse overwrites versionNew with the
        // server's name.
        String weakVersion = getVersionName();
        versionOld.setText(weakVersion);
        versionNew.setText(weakVersion);
        MainApplication.getInstance().setUpdate(false);
        // Asks the server about the fixed product key "BEESMART" on platform "Android"; the answer
        // arrives later in the enqueue callback.
        getServiceVersion("BEESMART");
        APK_NAME=getString(com.ralsatia.preschoolrobtp2p.R.string.download_apkname, "SmartRobot");
    }

    /**
     * Fills the robot panel from the application's device bean, which it expects to be non-null.
     * The name falls back to the type name. Both version labels show the current device version
     * until romReply replaces the new one. The button starts idle with tag 9998, like the app
     * button.
     */
    private void initDeviceVersionInfo(){
        if (MainApplication.getInstance().getmDeviceBean().getDeviceName()!=null){
            robotDeviceName.setText(MainApplication.getInstance().getmDeviceBean().getDeviceName());
        }else if (MainApplication.getInstance().getmDeviceBean().getDeviceTypeName()!=null){
            robotDeviceName.setText(MainApplication.getInstance().getmDeviceBean().getDeviceTypeName());
        }
        if (MainApplication.getInstance().getmDeviceBean().getDeviceVersion()!=null){
            robotVersionOld.setText(MainApplication.getInstance().getmDeviceBean().getDeviceVersion());
            robotVersionNew.setText(MainApplication.getInstance().getmDeviceBean().getDeviceVersion());
        }
        robotBtnUpdate.setTextSize(UIUtils.dip2px(12.0F));
        robotBtnUpdate.setMaxProgress(100);
        robotBtnUpdate.setMinProgress(0);
        robotBtnUpdate.setProgress(0.0F);
        robotBtnUpdate.setState(0);
        robotBtnUpdate.setTextColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.white));
        robotBtnUpdate.setTextCoverColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.white));
        robotBtnUpdate.setCurrentText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.hint_update_no));
        robotBtnUpdate.setTag(9998);
    }

    @Override
    public void setData(UpdateMission updateMission) {
    }

    @Override
    public void notifyDateChange() {
    }

    @Override
    public void showLoading() {
        // Loading shows the progress view with an empty message; hideLoading returns to the
        // content view.
        multipleStateLayout.showProgressView("");
    }

    @Override
    public void hideLoading() {
        multipleStateLayout.showContentView();
    }

    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.btn_update, com.ralsatia.preschoolrobtp2p.R.id.robot_btn_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ralsatia.preschoolrobtp2p.R.id.btn_update:
                // The tag is an Integer, set in initView and afterwards by updateStatue. 9990
                // starts a download only while canUpdate is true, 9995 installs the downloaded
                // APK, and any other tag is ignored.
                switch ((Integer) btnUpdate.getTag()) {
                    case 9990:
                        if (canUpdate)
                            downLoad();
                        break;
                    case 9995:
                        install(APK_NAME);
                        break;
                }
                break;
                case com.ralsatia.preschoolrobtp2p.R.id.robot_btn_update:
                    switch ((Integer) robotBtnUpdate.getTag()) {
                        case 9990:
                            // romVersion is set whenever this tag is 9990, because romReply
                            // assigns both together.
                            updateFirmware(MainApplication.getInstance().getmDeviceBean(), romVersion, false);
                            break;
                    }
                    break;

        }
    }

    /**
     * Reads the versionName of this app's own package and returns "" if the package lookup fails.
     */
    protected String getVersionName() {
        String versionName = "";
        try {
            PackageManager manager = MainApplication.getInstance().getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MainApplication.getInstance().getContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }


    //获得当前APP版本code
    protected int getVersionCode() {
        // Returns 0 if the lookup fails, so any positive server versionNumber then counts as
        // newer.
        int versionCode = 0;
        try {
            PackageManager manager = MainApplication.getInstance().getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MainApplication.getInstance().getContext().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void getServiceVersion(String pro) {
        String platform = "Android";
        // Retrofit on Android runs these callbacks on the main thread, so they can update views
        // directly.
        NetworkClient.getInstance().getService(APIService.class)
                .updataVersion(pro, platform)
                .enqueue(new Callback<VersionInfoResponse>() {
                    @Override
                    public void onResponse(Call<VersionInfoResponse> call, final Response<VersionInfoResponse> response) {
                        if (response.isSuccessful()) {
                            versionInfo = response.body();
                            LogUtils.json(versionInfo);
                            String mVersion = versionInfo.versionName;
                            versionNew.setText(mVersion);
                            String mNumber = versionInfo.versionNumber;
                            int mvercode = getVersionCode();
                            // An update is offered only when the server sets result and its number
                            // exceeds the installed code. Server "13" against installed 12 enables
                            // it; "12" does not. A non-numeric versionNumber makes parseInt throw
                            // NumberFormatException.
                            if (versionInfo.isResult() && !Check.isNull(versionNew) && Integer.parseInt(mNumber) > mvercode) {
                                canUpdate = true;
                                versionNew.setText(versionInfo.versionName);
                                btnUpdate.setBgColor(getResources().getColor(com.ralsatia.preschoolrobtp2p.R.color.bind_device_btn_color));
                                btnUpdate.setCurrentText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.hint_update_now));
                                // Disposing first leaves only one subscription updating the button
                                // if the check runs again.
                                RxUtils.dispose(disposable);
                                // Events are observed on the main thread because updateStatue
                                // changes views.
                                disposable = downloadManager.receiveDownloadStatus(versionInfo.url)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(downloadEvent -> updateStatue(downloadEvent));

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VersionInfoResponse> call, Throwable t) {

                    }
                });
    }


    private void downLoad() {
        // Does nothing without a server response. Otherwise it records the cache path for
        // ApkBroadCastReceiver, then starts the download under the same name as APK_NAME.
        if (!Check.isNull(versionInfo)) {
            ApkBroadCastReceiver.downloadApkPath = FileHelper.getDownloadApkCachePath();
            downloadManager.serviceDownload(versionInfo.url, getString(com.ralsatia.preschoolrobtp2p.R.string.download_apkname, "SmartRobot"), FileHelper.getDownloadApkCachePath());
        }
    }

    private void install(String apkName) {
        // Locates the file by url, name and cache directory, and installs only if it exists as a
        // regular file.
        File file = downloadManager.getFile(versionInfo.url, apkName, FileHelper.getDownloadApkCachePath());
        if (file.exists() && file.isFile()) {
            AppUtils.installApk(this,file);
        }
    }

    /**
     * Mirrors a download event onto btnUpdate, and its flag always becomes the tag that onClick
     * reads. 9992 sets state 1 and progress from getPercentNum, so 42 fills 42 of the 0..100
     * range. 9995 fills to 100, installs at once and clears canUpdate. 9996 keeps the progress
     * reached, shows the failure text and sets canUpdate again. Other flags change only the tag.
     */
    final void updateStatue(DownloadEvent downloadEvent) {
        int flag = downloadEvent.getFlag();
        btnUpdate.setTag(flag);
        switch (flag) {
            case 9992:
                btnUpdate.setState(1);
                btnUpdate.setProgress(downloadEvent.getDownloadStatus().getPercentNum());
                btnUpdate.setCurrentText(downloadEvent.getDownloadStatus().getPercent() + "");
                break;
            case 9995:
                btnUpdate.setState(0);
                btnUpdate.setProgress(100.0F);
                btnUpdate.setCurrentText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.msg_updata_now));
                install(APK_NAME);
                canUpdate = false;
                break;
            case 9996:
                btnUpdate.setState(0);
                btnUpdate.setProgress(downloadEvent.getDownloadStatus().getPercentNum());
                btnUpdate.setCurrentText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.msg_updata_fail));
                canUpdate = true;
                break;
        }
    }

    public void updateFirmware(DeviceBean deviceBean, VersionInformation versionInformation, boolean isAppUpdaet){
        // Builds the ROM update request from the device's ids, the current user id and the fields
        // of the offered version, using the device id as its own parent id, then hands it to
        // RalsatiaSDK.deviceUpdateRom.
        UpdateRom rom = new UpdateRom();
        rom.setDeviceId(deviceBean.getDeviceId());
        rom.setDeviceTypeId(deviceBean.getDeviceTypeId());
        rom.setParentDeviceId(deviceBean.getDeviceId());
        rom.setUserId(Account.getUserId());
        rom.setType(versionInformation.getType());
        rom.setVersion(versionInformation.getNewVersion());
        rom.setDownloadUrl(versionInformation.getDownloadUrl());
        rom.setDownloadUrl1(versionInformation.getDownloadUrl1());
        rom.setMd5(versionInformation.getMd5());
        rom.setTime( versionInformation.getTime());
        rom.setUpdateInfo( versionInformation.getUpdateInfo());
        RalsatiaSDK.getInstance().deviceUpdateRom(rom);
    }

@Override
public void onBackPressed() {
    finish();
        super.onBackPressed();}

    private void getDeviceUpdateVersion(){
        // Passes the device id as both ids, plus the type id. The request is skipped when no
        // device bean is set, and then the robot button stays at 9998. The reply reaches romReply.
        if (MainApplication.getInstance().getmDeviceBean() != null)
            RalsatiaSDK.getInstance().getDeviceVersion(
                    MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                    MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                    MainApplication.getInstance().getmDeviceBean().getDeviceTypeId());
    }
}
