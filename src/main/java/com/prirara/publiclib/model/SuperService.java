/*
 * A bound Android service that receives MQTT messages and connection callbacks, turns them into
 * system notifications and app events, and schedules reconnects. onCreate registers the service as
 * the message listener, and each incoming payload is pushed into MessageManager, whose typed
 * streams are read by the receive methods; onCreate does not call those methods, so their
 * subscriptions start only when a caller invokes them. After a lost connection the service pings
 * the network, asks the server for the user's state, and then either forces a logout or schedules
 * a reconnect. reconnectDisposable is shared by that path and connectFailed so that only the
 * newest reconnect timer stays active. Clients reach the instance, including its DownloadHelper,
 * through the local binder.
 */
package com.prirara.publiclib.model;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.utils.TextUtils;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.bean.ReceivedMessage;
import com.belritia.mqttserve.lan.discover.LanDiscoverConnect;
import com.belritia.mqttserve.lisenter.IReceivedMessageListener;
import com.belritia.mqttserve.lisenter.UserStateLisenter;
import com.belritia.mqttserve.request.RequestHelper;
import com.prirara.publiclib.R;
import com.prirara.publiclib.base.BaseEventMessage;
import com.prirara.publiclib.control.MessageManager;
import com.prirara.publiclib.download.DownloadHelper;
import com.prirara.publiclib.model.bean.AlertEventBean;
import com.prirara.publiclib.model.bean.CameraEventPushInfo;
import com.prirara.publiclib.model.bean.DevicePushInfo;
import com.prirara.publiclib.model.bean.DeviceStateInfo;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.APIMagicService;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.LogUtils;
import com.prirara.publiclib.rx.RxUtils;
import com.prirara.publiclib.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Receives both raw MQTT payloads (IReceivedMessageListener) and connection lifecycle callbacks
 * (UserStateLisenter) from the messaging SDK.
 */
public class SuperService extends Service implements IReceivedMessageListener, UserStateLisenter {

    /**
     * Actions for implicit intents; the target activities are resolved by action string, so these
     * must match the manifest intent filters.
     */
    private static final String INTENT_DOORBELL_ACTION = "com.ralsatia.preschoolrobt.DoorbellMainActivity.action";
    private static final String INTENT_MSG_ACTION = "com.ralsatia.preschoolrobt.MainActivity.action";
    private static final String INTENT_LOGIN_ACTION = "com.ralsatia.preschoolrobt.LoginActivity.action";
    private static final String INTENT_CAMERA_ACTION = "ccom.ralsatia.preschoolrobt.VideoPlayActivity.action";
    /**
     * Created in onCreate; download, cancelDownload and getDownloadHelper all delegate to this
     * single instance.
     */
    private DownloadHelper mDownloadHelper;

    /**
     * Each notification kind reuses one fixed id, so a new notification replaces the previous one
     * of the same kind instead of stacking.
     */
    private static final int NOTIFY_ID = 0X6D;
    private static final int NOTIFY_CAMERA_ID = 0X6E;

    public static final String TAG = SuperService.class.getSimpleName();
    private MessageManager messageManager;
    private NotificationManager notificationManager;
    /**
     * Vibration pattern in milliseconds: wait 0, vibrate 500, pause 500, vibrate 500.
     */
    private static long[] vibrates = new long[]{0, 500, 500, 500};
    /**
     * Pending reconnect timer; it is disposed before being replaced, so a new failure restarts the
     * countdown rather than adding a second reconnect.
     */
    private Disposable reconnectDisposable;
    private RalsatiaBinder mBinder;

    /**
     * Local binder that hands in-process clients the service instance itself, so they can call its
     * public methods directly.
     */
    public class RalsatiaBinder extends Binder {
        public SuperService getService() {
            return SuperService.this;
        }
    }

    public static final String ALIAS = "preschoolrobt";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "SuperService---->  onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new RalsatiaBinder();
        messageManager = MessageManager.getInstance();
        mDownloadHelper = new DownloadHelper();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LanDiscoverConnect.getInstance().setMqttMsgLisenter(this);

        //JPush 设置别名
        JPushInterface.setAlias(SuperService.this, ALIAS, null);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onMessageReceived(ReceivedMessage message) {
        // Empty payloads are dropped; any other text goes onto the shared processor, which feeds
        // the typed streams used by the receive methods below.
        if (!Check.isEmpty(message.getMessage())) {
            messageManager.getMessageProcessor().onNext(message.getMessage());
        }
    }

    /**
     * 监听设备状态
     */
    public void receiveDeviceState() {
        // Each call adds another subscription, so calling it twice yields two notifications and
        // two saves per state message.
        messageManager.deviceStateMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DeviceStateInfo info) -> {
                    String deviceId = info.getDevice_id();
                    // Only devices stored for the current user are handled; a state message for an
                    // unknown device id is ignored.
                    DeviceBean deviceBean = DeviceRepository.querySingleDevice(Account.getUserId(), deviceId, "user_device");
                    if (Check.isNull(deviceBean)) return;
                    String deviceName = deviceBean.getDeviceName();
                    String deviceTypeName = deviceBean.getDeviceTypeName();
                    // Falls back to the device type name when the user never named the device.
                    if (TextUtils.isEmpty(deviceName)) deviceName = deviceTypeName;
                    String stateMessage;
                    // Only the exact string "0" counts as offline; any other state value,
                    // including null, takes the online branch.
                    if ("0".equals(info.getState())) {
                        stateMessage = getResources().getString(R.string.scene_device) + deviceName + getResources().getString(R.string.scene_device_offline);
                        EventBus.getDefault().post(new BaseEventMessage<>("fgtv_type_device_offline", deviceId));
                    } else {
                        stateMessage = getResources().getString(R.string.scene_device) + deviceName + getResources().getString(R.string.scene_device_online);
                        EventBus.getDefault().post(new BaseEventMessage<>("fgtv_type_device_online", deviceId));
                    }
                    // The new state is saved before the list-update event is posted, so
                    // subscribers that re-query the repository see the new value.
                    buildNotification(stateMessage);
                    deviceBean.setUserDeviceState(info.getState());
                    deviceBean.save();
                    RxBus.getDefault().post(new BaseEventMessage<>(BaseEventMessage.EVENT_UPDATA_DEVICE_LIST, Account.getUserId()));
                }, throwable -> LogUtils.d(throwable.getMessage()));
    }

    public void receiveDoorbellMsg() {

    }

    /**
     * 接收通知消息
     */
    public void receiveUserMsg() {
        // No observeOn here, so the consumer runs on whichever thread the dispatch stream emits
        // on.
        messageManager.dispatchMessage("user_notice_msg")
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        String msg = s;
                        // notice_msg is the user-facing text, while pay_load is itself a JSON
                        // string that is parsed again below for cmd and device_id.
                        String notice_msg = GsonUtils.getData("notice_msg", msg);
                        String pay_load = GsonUtils.getData("pay_load", s);
                        LogUtils.printLogE(this, "====================>>> " + pay_load);
                        // A message without pay_load produces no notification, even if notice_msg
                        // is present.
                        if (Check.isEmpty(pay_load)) return;
                        String payload_cmd = GsonUtils.getData("cmd", pay_load);
                        String deviceId = GsonUtils.getData("device_id", pay_load);
                        if (payload_cmd.equals("123")) {
                            DeviceRepository.deleteDevice(Account.getUserId(), deviceId, "user_device")
                                    .subscribe();
                        }
                        buildNotification(notice_msg);
                    }
                });
    }

    /**
     * 设备授权请求
     */

    private void reveiveDeviceAuthorize() {

    }


    /**
     * Builds the message as user name plus fixed text plus device name. Confirm answers with
     * error_no "0" and cancel with "1". The dialog cannot be dismissed any other way, so the user
     * must pick one.
     */
    private void showAuthDialog(Context context, String userName, String fromId, String deviceId, String deviceName, String userId) {
        String text = userName + getResources().getString(R.string.scene_apply) + deviceName + getResources().getString(R.string.scene_apply_device);
        Dialog authDialog = new AlertDialog.Builder(SuperService.this)
                .setTitle(getResources().getString(R.string.public_reminder))
                .setMessage(text)
                .setPositiveButton(getString(R.string.public_confirm), (DialogInterface di, int i) -> {
                    deviceAuthorizeResp(fromId, deviceId, deviceName, userId, userName, "0");
                })
                .setNegativeButton(getString(R.string.public_cancell), (DialogInterface di, int i) -> {
                    deviceAuthorizeResp(fromId, deviceId, deviceName, userId, userName, "1");
                })
                .create();
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        // A dialog shown from a service needs a system-level window type; if no window exists, the
        // dialog is never shown and no reply is sent.
        Window window = authDialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            authDialog.show();
        }
    }

    /**
     * RequestHelper fills the shared header fields for the "device_authorize_resp" command before
     * the device and user fields are added. The current account is sent as owner_id. If a
     * JSONException occurs, it is printed and nothing is published.
     */
    private void deviceAuthorizeResp(String fromId, String device_id,
                                     String device_name, String user_id, String user_name, String error_no) {
        try {
            JSONObject jsonObject = new JSONObject();
            RequestHelper.userToServerUserPublicString(jsonObject
                    , fromId, "device_authorize_resp");
            jsonObject.put("device_id", device_id);
            jsonObject.put("device_name", device_name);
            jsonObject.put("user_id", user_id);
            jsonObject.put("user_name", user_name);
            jsonObject.put("owner_id", Account.getUserId());
            jsonObject.put("error_no", error_no);
            RalsatiaSDK.getInstance().publish("ralsatia/server/user/1.1/", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收设备向用户推送的消息
     */
    public void receiveDevicePushMessage() {
        // Every device push message becomes a plain notification, subject to the same settings and
        // login checks in buildNotification.
        messageManager.devicePushMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DevicePushInfo devicePushInfo) ->
                {
                    buildNotification(devicePushInfo.msg);
                });
    }

    /**
     * MQTT断开连接回调，检查网络后查询用户状态
     */
    @Override
    public void connectionLost(Throwable cause) {
        Timber.e(cause, "connectionLost: ");
        // The filter drops a failed ping, so when the network is down nothing is scheduled here
        // and no reconnect starts from this path.
        new NetworkUtil(this).ping()
                .filter(connected -> connected)
                .map(connected -> {
                    // execute() is a blocking call that runs on the thread where the ping result
                    // is emitted.
                    Response<?> response = NetworkClient.getInstance().getService(APIMagicService.class)
                            .getUserState(Account.getUserId()).execute();
                    if (response.isSuccessful()) {
                        Timber.d("handleMessage:  isSuccessful");
                        try {
                            Timber.d("handleMessage: " + GsonUtils.<Object>toJson(response.body()));
                            // The response body is serialized back to JSON to read totalNum. For
                            // example, a body with totalNum 2 leads to logout, while any parse or
                            // HTTP failure falls through to 0.
                            return GsonUtils.getIntData("totalNum", GsonUtils.<Object>toJson(response.body()));
                        } catch (JSONException e) {
                            Timber.d(e, "handleMessage: catch");
                        }
                    } else {
                        Timber.d("handleMessage:  ! isSuccessful");
                    }
                    return 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserStateChanged, throwable -> {
                    Timber.w(throwable);
                    onUserStateChanged(0);
                });
    }

    /**
     * A positive totalNum means the session is no longer valid and the user is logged out; zero or
     * less schedules a reconnect.
     */
    final void onUserStateChanged(int totalNum) {
        Log.d(TAG, "handleMessage: " + totalNum);
        if (totalNum > 0) {
            // The login flag is cleared before the logout event is posted, so subscribers and
            // later timers already see the logged-out state.
            Account.setLogin(false);
            RxBus.getDefault().post(new BaseEventMessage<>(BaseEventMessage.EVENT_LOGOUT, Account.getUserId()));
            //退出登录并跳转到登录页
            Intent intent = new Intent(INTENT_LOGIN_ACTION);
            // NEW_TASK is required because startActivity is called from a service context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(getResources().getString(R.string.service_hint_safe));
            dialog.yesClickListener(view -> dialog.dismiss());
            dialog.showOnWind();
        } else {
            RxUtils.dispose(reconnectDisposable);
            // The login check runs when the 6-second timer fires, so a logout in the meantime
            // cancels the reconnect's effect.
            reconnectDisposable = Observable.timer(6, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        if (Account.isLogin()) {
                            ReconnectionMqtt.getInstance().connectMqttServer();
                        }
                    });
        }
    }

    /**
     * 网络丢失回调
     */
    @Override
    public void netLost(Throwable cause) {
        // Only logged; no reconnect is scheduled for a network loss.
        Timber.w(cause);
    }

    /**
     * 连接失败回调，10秒后重连
     */
    @Override
    public void connectFailed(Throwable cause) {
        Timber.w(cause, "连接失败");
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }
        // Same guard as the 6-second path, but with a 10-second delay; the timer is stored so a
        // later failure or state check can replace it.
        reconnectDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (Account.isLogin()) {
                        ReconnectionMqtt.getInstance().connectMqttServer();
                    }
                });
    }

    @Override
    public void mqttDisconnect() {

    }

    /**
     * Mqtt连接完成回调
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
    }


    private void buildNotification(String msgContent) {
        // Returns without posting when the user has turned notifications off or is logged out.
        if (!Account.isMessage() || !Account.isLogin()) return;//用户设置不接收通知 或是退出登录
        Intent msgIntent = new Intent(INTENT_MSG_ACTION);
        // Passes NOTIFY_ID (0x6D) as the "ralsatia" extra so the opened activity can tell which
        // notification started it.
        msgIntent.putExtra("ralsatia", 0x6D);
        Notification.Builder builder = new Notification.Builder(SuperService.this);
        // Request code 0 with no flags reuses any matching existing PendingIntent; this works here
        // because the extras never change.
        PendingIntent contentIntent = PendingIntent.getActivity(SuperService.this, 0, msgIntent, 0);
        builder.setContentIntent(contentIntent);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setDefaults(Notification.DEFAULT_SOUND);//Ringtone
        builder.setVibrate(vibrates);
        builder.setTicker(getResources().getString(R.string.scene_new_message));
        builder.setContentTitle("Ralsatia");

        builder.setContentText(msgContent);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        notificationManager.notify(NOTIFY_ID, notification);
    }


    //camera event
    private void buildNotification(CameraEventPushInfo info) {
        // Unlike the text overload, this one does not check the notification setting or login
        // state, and setPackage keeps the intent inside this app.
        Intent msgIntent = new Intent(INTENT_CAMERA_ACTION);
        msgIntent.setPackage(getPackageName());
        msgIntent.putExtra("ralsatia", NOTIFY_CAMERA_ID);
        // The player receives a list holding only this one event, with index 0 pointing at it.
        ArrayList<AlertEventBean> alertEventBeens = new ArrayList<>();
        alertEventBeens.add(info.getPayLoad());
        msgIntent.putExtra("fileList", alertEventBeens);
        msgIntent.putExtra("index", 0);
        // Only the id and type id are set; the receiving screen gets a partially filled
        // DeviceBean.
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setDeviceId(info.getPayLoad().getDeviceId());
        deviceBean.setDeviceTypeId(info.getPayLoad().getDeviceTypeId());
        msgIntent.putExtra("deviceBean", deviceBean);

        Notification.Builder builder = new Notification.Builder(SuperService.this);
        // FLAG_UPDATE_CURRENT is needed because request code 0 is reused; without it an existing
        // PendingIntent would keep the previous event's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(SuperService.this, 0, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setDefaults(Notification.DEFAULT_SOUND);//Ringtone
        builder.setVibrate(vibrates);
        builder.setTicker(getResources().getString(R.string.scene_new_message));
        builder.setContentTitle("Ralsatia");
        builder.setContentText(info.getNoticeMsg());
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        notificationManager.notify(NOTIFY_CAMERA_ID, notification);
    }

    /**
     * 判断当前栈顶Activty
     */
    public boolean isTopActivty(String cmdName) {
        String cmpNameTemp = null;

        // Only the first running task is read; its top activity is compared in
        // ComponentName.toString() form, so cmdName must be in that "ComponentInfo{package/class}"
        // format.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);

        if (null != runningTaskInfos && !runningTaskInfos.isEmpty()) {
            cmpNameTemp = (runningTaskInfos.get(0).topActivity).toString();
            Log.e("cmpname", "cmpname:" + cmpNameTemp);
        }
        // With no running tasks reported, the result is false.
        if (null == cmpNameTemp) return false;

        return cmpNameTemp.equals(cmdName);
    }


    /**
     * Cancels through the shared DownloadHelper, so it affects downloads started via download() on
     * this service.
     */
    public void cancelDownload(String url) {
        mDownloadHelper.cancelDownload(url);
    }

    public void download(String url, String saveName, String savePath) {
        mDownloadHelper.download(url, saveName, savePath);
    }


    public DownloadHelper getDownloadHelper() {
        return mDownloadHelper;
    }
}
