/*
 * Handles decoded QR codes on a device-scanning screen. Each decode beeps and vibrates; a code
 * that passes the check becomes a device id. The handler then makes sure the MQTT connection is up
 * and asks the SDK for that device's info, while a progress dialog and a 10-second timeout run.
 * Connection, network and device outcomes all arrive as messages on mHandler, which closes the
 * dialog, shows a toast and restarts the camera preview. init and setScannerView must be called
 * before handleResult, since both stored references are read on every result.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.customview.MyProgressDialog;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.lisenter.UserStateLisenter;
import com.google.zxing.Result;
import com.prirara.publiclib.base.BaseEventMessage;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.APIMagicService;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Holds the activity and scanner view only through reference wrappers, so each use first checks
 * that the referent is still present.
 */
public class ImplScannerHandler implements IScannerHandler {

    /**
     * Local message codes: request timeout, resume scanning, and device-state timeout.
     */
    private static final int WHAT_TIME_OUT = 1;
    private static final int WHAT_RESUME_SCANN = 2;
    private static final int WHAT_GET_STATE_TIME_OUT = 3;

    /**
     * Outcome codes posted to mHandler by the MQTT listener, by handlerSuccess, or by callers of
     * RefreshView; most arrive after a 1-second delay.
     */
    private static final int CONNECT_SERVER_SUCCESS = 0x100;
    private static final int CONNECT_SERVER_FAIL = 0x101;
    private static final int NETWORK_IS_BAD = 0x102;
    private static final int SERVER_IS_DISCONNECT = 0x103;
    /**
     * Package-visible, unlike its neighbours, so other classes in this package can pass it to
     * RefreshView.
     */
    static final int DEVICE_IS_NOT_EXIST = 0x104;
    private static final int DEVICE_IS_NOT_ONLINE = 0x105;
    static final int GET_DEVICE_INFO_RESPONCE = 0x106;
    private static final int GET_DEVICE_INFO_LIST_RESPONCE = 0x107;


    /**
     * 请求超时
     */
    private static final long REQUEST_TIME_OUT = 10000;

    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private WeakReference<ZXingScannerView> mScannerView;

    private SoftReference<Activity> mActivity;
    private AudioManager audioService;
    private MediaPlayer mMmediaPlayer;
    /**
     * Becomes false when the ringer is not in normal mode at init; nothing in this class sets it
     * back to true.
     */
    private boolean mCanPlayBeep = true;
    private int mAudioMode;

    /**
     * Set only by the MediaPlayer prepared callback, because prepareAsync finishes later and
     * calling start before that would fail.
     */
    private boolean mPrepareded = false;

    private boolean vibrate = true;

    private DeviceBean mCacheDeviceBean;

    private MyProgressDialog dialog;

    //扫描结果
    private String scanResult = "";




    public ImplScannerHandler() {
    }

    @Override
    public void init(Activity activity) {
        // Registers mListen with the SDK so MQTT connection events reach mHandler.
        mActivity = new SoftReference<>(activity);
        initBeepSound();

        RalsatiaSDK.getInstance().setUserState(mListen);
    }

    /**
     * Clears the reference after finish(), so every later checkActivityNonNull() returns false and
     * no toast or dialog touches the closing activity.
     */
    private void finishHoldActivity() {
        dismissDialog();
        stopTimeOutSchedule();
        if (checkActivityNonNull()) {
            mActivity.get().finish();
            mActivity.clear();
        }
    }

    private void postDeviceBean() {
    }

    /**
     * Cancels both pending timeouts, so a timeout left over from an earlier request cannot fire
     * during a new one.
     */
    private void stopTimeOutSchedule() {
        Timber.d("remove what");
        mHandler.removeMessages(WHAT_TIME_OUT);
        mHandler.removeMessages(WHAT_GET_STATE_TIME_OUT);
    }

    @Override
    public void setScannerView(ZXingScannerView mScannerView) {
        this.mScannerView = new WeakReference<>(mScannerView);
    }

    @Override
    public void destroy() {
        dismissDialog();
        stopTimeOutSchedule();
        // Nulling the reference makes checkActivityNonNull() false, so any message still queued
        // after destroy skips its UI work.
        mActivity = null;
        if (mMmediaPlayer != null) {
            mMmediaPlayer.release();
        }
    }

    private boolean checkActivityNonNull() {
        return mActivity != null && mActivity.get() != null;
    }

    @Override
    public void handleResult(Result result) {
        // Feedback is given before validation, so the user hears and feels every decode, valid or
        // not.
        playBeepSoundAndVibrate();

        //校验扫描结果
        if (ScannerHelper.checkoutScannerResult(result)) {
            handlerSuccess(result.getText());
            // The preview is stopped on the handler's thread, after handlerSuccess has queued any
            // delayed messages.
            mHandler.post(() -> {
                ZXingScannerView scannerView = mScannerView.get();
                if (scannerView != null) {
                    scannerView.stopCameraPreview();
                }
            });
        } else {
            // An invalid code shows a hint and resumes the preview at once, so the user can scan
            // again.
            mHandler.post(() -> {
                if (checkActivityNonNull()) {
                    ToastUtils.showToast(mActivity.get(), R.string.check_words);
                }

                ZXingScannerView scannerView = mScannerView.get();
                if (scannerView != null) {
                    scannerView.resumeCameraPreview(this);
                }
            });
        }
    }

    /**
     * 二维码扫描成功
     * */
    private void handlerSuccess(@NonNull String contents) {
        // Clears timeouts from any earlier scan before a new request starts.
        stopTimeOutSchedule();
        if (!Account.isLogin()) {
            if (checkActivityNonNull()) {
                ToastUtils.showToast(mActivity.get(), mActivity.get().getString(R.string.not_logged_in));
            }
            // When not logged in, scanning resumes after 1 second and no device id is stored.
            mHandler.sendEmptyMessageDelayed(WHAT_RESUME_SCANN, 1000);
            return;
        }
        //内容含 deviceid 时取最后一个 "=" 之后的部分作为设备ID
        scanResult = contents;
        // Example: "deviceid=ABC123" has its last "=" at index 8, so substring(9) gives "ABC123".
        // A code with "deviceid" but no "=" gives lastIndexOf -1, and substring(0) keeps the whole
        // text.
        if (contents.contains("deviceid")){
            int index = contents.lastIndexOf("=");
            scanResult = contents.substring(index+1,contents.length());
        }
        String deviceId = scanResult;
        // Stored in Account because getdeviceinfoRequest reads the id from there, including when
        // it is called later from connectComplete.
        Account.setDeviceId(deviceId);
        if(NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())){
                if(RalsatiaSDK.getInstance().isConnected()){
                    getdeviceinfoRequest();
                }else{
                    // Re-registers the listener if the SDK has none, so the connectComplete it
                    // triggers will still request the device info.
                    if(RalsatiaSDK.getInstance().getUserState()==null){
                        RalsatiaSDK.getInstance().setUserState(mListen);
                    }
                    ReconnectionMqtt.getInstance().connectMqttServer();
                }
                // The dialog and the 10-second WHAT_TIME_OUT run in both branches. Any outcome
                // message that calls dismissDialog also removes this timeout.
                showDialog();
                mHandler.sendEmptyMessageDelayed(WHAT_TIME_OUT, REQUEST_TIME_OUT);
        }else{
            // With no network, the NETWORK_IS_BAD message fires after 1 second, and that handler
            // resumes scanning.
            mHandler.sendEmptyMessageDelayed(NETWORK_IS_BAD,1000);
        }

    }
    /**
     * 获取设备信息
     * */
    final void getdeviceinfoRequest() {
        // Both ids come from Account rather than from parameters, so Account.setDeviceId must
        // already have run.
        String userId = Account.getUserId();
        String deviceId = Account.getDeviceId();

        Timber.d("scanner :get device info , user_id:%s, deviceid:%s", userId,deviceId);
        RalsatiaSDK.getInstance().getDeviceInfo(userId, deviceId);
    }


    private void showDialog() {
        if (checkActivityNonNull()) {
            // One dialog instance is reused until dismissDialog nulls it.
            if (dialog == null) {
                dialog = new MyProgressDialog(mActivity.get());
            }
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    private void dismissDialog() {
        // Removing WHAT_TIME_OUT here means closing the dialog for any reason also cancels the
        // pending request timeout.
        mHandler.removeMessages(WHAT_TIME_OUT);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Nulled so the next showDialog builds a fresh dialog for the current activity.
            dialog = null;
        }
    }

    private void initBeepSound() {
        if (checkActivityNonNull()) {
            audioService = (AudioManager) (mActivity.get().getSystemService(Context.AUDIO_SERVICE));
            audioService.getRingerMode();
            // Skips the beep when the device ringer is not in normal mode.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                mCanPlayBeep = false;
            }
            // The player is built only once per handler, and only when beeping is allowed.
            if (mCanPlayBeep && mMmediaPlayer == null) {
                mActivity.get().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                mPrepareded = false;
                mMmediaPlayer = new MediaPlayer();
                mMmediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Rewinds after each play so the next start() plays the beep from the beginning.
                mMmediaPlayer.setOnCompletionListener(mp -> mp.seekTo(0));
                mMmediaPlayer.setOnPreparedListener(mp -> mPrepareded = true);
                AssetFileDescriptor file = mActivity.get().getResources().openRawResourceFd(R.raw.beep);
                try {
                    mMmediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    // The descriptor can be closed once setDataSource has taken the data source.
                    file.close();
                    mMmediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                    mMmediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // On failure the player is dropped, so playBeepSoundAndVibrate skips the beep
                    // and still vibrates.
                    mMmediaPlayer = null;
                }
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (checkActivityNonNull()) {
            // The beep plays only after preparation has finished; an IllegalStateException from
            // start is logged rather than thrown.
            if (mCanPlayBeep && mMmediaPlayer != null && mPrepareded) {
                try {
                    mMmediaPlayer.start();
                } catch (IllegalStateException e) {
                    Timber.w(e);
                }
            }
            if (vibrate) {
                Vibrator vibrator = (Vibrator) mActivity.get().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public void RefreshView(int cmd) {
        //发送延时消息  刷新扫二维码界面
        mHandler.sendEmptyMessageDelayed(cmd,1000);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so all
     * cases below run on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // After 10 seconds with no answer, closes the dialog, resumes scanning and tells
                // the user the request timed out.
                case WHAT_TIME_OUT:
                    dismissDialog();
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if (checkActivityNonNull()) {
                        ToastUtils.showToast(mActivity.get(), mActivity.get().getString(R.string.request_device_timeout));
                    }
                    break;
                // Every failure case ends here, so the camera preview restarts after any error.
                case WHAT_RESUME_SCANN:
                    dismissDialog();
                    ZXingScannerView scannerView = mScannerView.get();
                    if (scannerView != null) {
                        scannerView.resumeCameraPreview(ImplScannerHandler.this);
                    }
                    break;
                // Marks the cached device offline, then closes the dialog, clears the timeouts and
                // finishes the activity.
                case WHAT_GET_STATE_TIME_OUT:
                    dismissDialog();
                    mCacheDeviceBean.setOnline(false);
                    postDeviceBean();
                    finishHoldActivity();
                    break;
                case CONNECT_SERVER_SUCCESS:
                    // Resuming the scan also calls dismissDialog, which closes the dialog and
                    // cancels WHAT_TIME_OUT.
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if(checkActivityNonNull()){
                        ToastUtils.showToast(mActivity.get(),mActivity.get().getString(R.string.msg_mqtt_connect_success));
                    }
                    break;
                case CONNECT_SERVER_FAIL:
                    dismissDialog();
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if(checkActivityNonNull()){
                        ToastUtils.showToast(mActivity.get(),mActivity.get().getString(R.string.connect_fail));
                    }
                    break;
                case NETWORK_IS_BAD:
                    dismissDialog();
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if(checkActivityNonNull()){
                        ToastUtils.showToast(mActivity.get(),mActivity.get().getString(R.string.msg_family_network_unavailable));
                    }
                    break;
                case SERVER_IS_DISCONNECT:
                    dismissDialog();
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if(checkActivityNonNull()){
                        ToastUtils.showToast(mActivity.get(),mActivity.get().getString(R.string.connect_fail));
                    }
                    break;
                case DEVICE_IS_NOT_EXIST:
                    dismissDialog();
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if(checkActivityNonNull()){
                        ToastUtils.showToast(mActivity.get(),mActivity.get().getString(R.string.check_words));
                    }
                    break;
                case DEVICE_IS_NOT_ONLINE:
                    dismissDialog();
                    sendEmptyMessage(WHAT_RESUME_SCANN);
                    if(checkActivityNonNull()){
                        Toast.makeText(mActivity.get(),mActivity.get().getString(R.string.the_device_is_not_online),Toast.LENGTH_LONG).show();
                    }
                    break;
                // An info response only closes the dialog and cancels the timeout; the preview
                // stays stopped.
                case GET_DEVICE_INFO_RESPONCE:
                    dismissDialog();
                    break;
                case GET_DEVICE_INFO_LIST_RESPONCE:
                    dismissDialog();
                    break;
            }
        }
    };

    /**
     * Forwards MQTT connection events to mHandler as outcome codes.
     */
    public UserStateLisenter mListen = new UserStateLisenter() {
        @Override
        public void connectionLost(Throwable cause) {
            // On connection loss, the user state is queried only if the ping reports true; a false
            // ping ends the chain quietly.
            new NetworkUtil(MainApplication.getInstance().getContext()).ping()
                    .filter(aBoolean -> aBoolean)
                    .map(aBoolean -> NetworkClient.getInstance().getService(APIMagicService.class).getUserState(Account.getUserId()).execute())
                    .map(response -> {
                        if (response.isSuccessful()) {
                            try {
                                // Takes totalNum from the response body, re-serialised to JSON.
                                return GsonUtils.getIntData("totalNum", GsonUtils.toJson(response.body()));
                            } catch (JSONException e) {
                                // ignore
                            }
                        }
                        // A failed response or a JSON error yields 0, which onUserStateChanged
                        // treats as no action.
                        return Integer.valueOf(0);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            totalNum -> onUserStateChanged(totalNum),
                            throwable -> {
                                Timber.w(throwable);
                                // Errors in the chain are logged and also treated as 0.
                                onUserStateChanged(0);
                            });
        }
        final void onUserStateChanged(int totalNum) {
            // Example: totalNum 1 marks the account logged out, posts a logout event with the user
            // id on RxBus, and notifies the application; totalNum 0 changes nothing.
            if (totalNum > 0) {
                //服务端返回 totalNum > 0 时强制登出
                Account.setLogin(false);
                RxBus.getDefault().post(new BaseEventMessage<>(BaseEventMessage.EVENT_LOGOUT, Account.getUserId()));
                MainApplication.getInstance().sendHandleMessage(null, '\u0106');
            }
        }
        @Override
        public void mqttDisconnect() {

        }

        @Override
        public void connectFailed(Throwable cause) {
            // Connection failure closes the dialog and resumes scanning after 1 second.
            mHandler.sendEmptyMessageDelayed(CONNECT_SERVER_FAIL,1000);
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Requests the device info at once, and resumes scanning with a success toast after 1
            // second.
            mHandler.sendEmptyMessageDelayed(CONNECT_SERVER_SUCCESS,1000);
            getdeviceinfoRequest();
        }

        @Override
        public void netLost(Throwable throwable) {
            // Network loss shows the network-unavailable toast and resumes scanning after 1
            // second.
            mHandler.sendEmptyMessageDelayed(NETWORK_IS_BAD,1000);
        }

    };

}
