/*
 * Runs the app's main tabbed screen: a four-page ViewPager that the user cannot swipe, driven by a
 * RadioGroup whose second button opens a chat screen for the current device instead of changing
 * page. It also listens to two remote channels. The chat SDK's login and connection callbacks are
 * mapped to integer statuses and passed on to registered IObserverListener objects. PRClien's
 * notify callback delivers integer event codes with JSON payloads for authorization requests,
 * unbind replies, deletion notices, device-list refreshes and device-info replies. Many of these
 * either switch to the first remaining device through getdeviceinfoRequest or clear the local
 * device and jump to the scanner or login screen. State is shared through MainApplication's
 * current device and device list, Account, and tokens stored in SpUtil.
 */
package com.ralsatia.preschoolrobtp2p.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.receiver.Logger;
import com.ralsatia.preschoolrobtp2p.receiver.NetChangeReceiver;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.OnDbChangeListener;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserInfoDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserSettingsDbManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserSetting;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.IMMessageActivity;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.fragment.ConversationFragment;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.userdata.LoginHandler;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.listener.IObserverListener;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model.LoginOutState;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model.LoginState;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.MyToast;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.NotificationTools;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.RestTools;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.RunntimePermissionHelper;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.checkversion.ClourdingVersionChecker;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.SimpleScannerFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.gallery.GalleryFragmentNull;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.InfantEducationFragment2;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.MoreFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.ParentsCareFragment;
import com.ralsatia.preschoolrobtp2p.ui.utils.SpUtil;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.request.RequestHelper;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.model.bean.DeviceListResponse;
import com.prirara.publiclib.control.MessageManager;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.NoDestroyItemPagerAdapter;
import com.prirara.publiclib.pub_customview.NoSlideViewPager;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.LogUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.rx.RxUtils;
import com.ucsrtcim.data.CategoryId;
import com.ucsrtcim.data.db.ChatMessage;
import com.ucsrtcim.data.db.ConversationInfo;
import com.ucsrtctcp.UCSManager;
import com.ucsrtctcp.data.UcsReason;
import com.ucsrtctcp.listener.ILoginListener;
import com.ucsrtctcp.listener.ISdkStatusListener;
import com.ucsrtctcp.tools.CustomLog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onLayoutChange and onRefreshUnReadMessage are implemented with empty bodies, so those two
 * callbacks have no effect here.
 */
public class MainActivity extends BaseActivity
        implements IObserver, ISdkStatusListener, ConversationFragment.refreshUnReadMessageListener,
        ILoginListener, OnDbChangeListener,View.OnLayoutChangeListener {

    /**
     * ButterKnife fills the three view fields in initView. They stay null until ButterKnife.bind
     * has run.
     */
    @BindView(R.id.lv_album)
    NoSlideViewPager mViewPager;
    @BindView(R.id.iv_back5)
    FrameLayout mMainBottomView;
    @BindView(R.id.img_user_avatar)
    RadioGroup mRobotHomeRg;
    /**
     * Holds the current chat login state. connect() replaces it with a LoginOutState, and a
     * successful onLogin or onResume replaces it with a LoginState. onSdkStatus calls action on it
     * to log in again, so it must already be set by then.
     */
    private com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model.State state;
    private static final String TAG = "MainActivity";
    private NoDestroyItemPagerAdapter adapter;
    /**
     * Both ids are read from Account once, in onCreate. The 8217 handler does not refresh deviceID
     * when the device changes, so its length check still sees the value from creation.
     */
    private String userID, deviceID;
    /**
     * Local copy of the application's current device. The 8197 handler compares it with the
     * server's list, and the 8217 handler replaces it with the newly fetched device.
     */
    private DeviceBean mDeviceBean;
    private LoadDialog mLoadDialog;
    private NetChangeReceiver mNetChangeReceiver;
    /**
     * Created in registerReciver, filled by CheckAppVersion and disposed in unregisterReciver.
     * CheckAppVersion adds to it, so it must exist before that call runs.
     */
    private CompositeDisposable disposables;
    /**
     * Created by initLogin and passed to RestTools.loginByToken when the chat tab finds no
     * logged-in chat user.
     */
    private Handler mLoginHandler;
    /**
     * Reloaded by onChange. While it is null, incoming chat messages produce no notification.
     */
    private UserSetting userSetting;
    /**
     * Set true when the chat button is handled and cleared by performClick. Because it is static,
     * onResume of any instance can tell that the user is returning from chat and reselect the
     * saved tab.
     */
    private static Boolean toMessageFlag = false;

    /**
     * Toggled by onResume and onPause so other code can check whether this screen is in front.
     */
    public static boolean isForeground = true;
    /**
     * Listeners that receive the integer SDK status. Every add, remove and iteration locks on this
     * list.
     */
    private List<IObserverListener> observes = new ArrayList<>();
    /**
     * Pager index saved just before chat is opened. performClick maps only 0, 2 and 3 back to
     * radio buttons.
     */
    private static int lastClick = 0;
    private ConversationInfo cinfo;
    /**
     * Passes PRClien event 12289 to a handler that holds the activity only weakly.
     */
    Handler mMainhandler = new MyHandler(this);
    /**
     * Read from the "connectTcp" intent extra in onResume and cleared by a successful onLogin.
     */
    private boolean isNeedConnect;
    //Android6.0之后需要做运行时权限处理
    String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Message code for the notification step in mHandler.
     */
    private static final int NOTIFAY_VOICE_VIBRATOR = 406;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
    }


    /**
     * Called when the settings database changes. It re-reads the settings row whose key is the
     * current login user's account.
     */
    @Override
    public void onChange(String notifyId) {
        Log.i(TAG, "reQuery userSettings onChange id = " + notifyId);
        userSetting = UserSettingsDbManager.getInstance()
                .getById(UserInfoDBManager.getInstance().getCurrentLoginUser().getAccount());
    }


    @Override
    public void onRefreshUnReadMessage() {
    }

    /**
     * Only the last message of each batch is notified. Removing any message still waiting in the
     * queue first means a burst collapses into one notification. For example, if batches of 3 and
     * 2 messages arrive before the main thread runs, only the second batch's last message is
     * shown.
     */
    @Override
    public void onReceiveMessage(List<ChatMessage> msgs) {
        Log.i(TAG, "onReceiveMessage msg size : " + msgs.size());
        if (mHandler.hasMessages(NOTIFAY_VOICE_VIBRATOR)) {
            mHandler.removeMessages(NOTIFAY_VOICE_VIBRATOR);
        }
        Message msg = mHandler.obtainMessage();
        msg.obj = msgs.get(msgs.size() - 1);
        msg.what = NOTIFAY_VOICE_VIBRATOR;
        mHandler.sendMessage(msg);
    }


    /**
     * Set by getdeviceinfoRequest and cleared by the 8217 case. As a result, 8217 replies this
     * activity did not ask for are ignored.
     */
    private boolean isgetdeviceinfo = false;


    /**
     * Maps the login reason to a status that is sent to the observers. Reason 300107 gives 400 and
     * also clears isNeedConnect and stores a LoginState. Reason 300602 gives 402, and every other
     * reason gives 408.
     */
    @Override
    public void onLogin(UcsReason ucsReason) {
        CustomLog.v("onLogin status errorCode = " + ucsReason.getReason());
        Log.i(TAG, "onLogin status errorCode = " + ucsReason.getReason());
        int sdkStatus = 408;
        if (ucsReason.getReason() == 300107) {
            CustomLog.i("connect sdk successfully -----  enjoy --------");

            isNeedConnect = false;

            state = new LoginState();
            sdkStatus = 400;

        } else if (ucsReason.getReason() == 300602) {
            sdkStatus = 402;
        } else {
            sdkStatus = 408;
        }
        notifyObserver(sdkStatus);
    }

    public void setState(com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model.State state) {
        this.state = state;
    }


    /**
     * Duplicates are ignored, since contains uses equals, so an observer registered twice is still
     * notified once.
     */
    public void putObserver(IObserverListener mObserver) {

        synchronized (observes) {
            if (!observes.contains(mObserver)) {
                boolean successful = observes.add(mObserver);
                if (successful) {
                    Log.d(TAG, "add mObserver successful hashCode = " + mObserver.hashCode());
                } else {
                    Log.d(TAG, "add mObserver fail hashCode = " + mObserver.hashCode());
                }
            }
        }
    }


    /**
     * Removing an observer that is not registered does nothing.
     */
    public void removeObserver(IObserverListener mObserver) {
        synchronized (observes) {
            if (observes.contains(mObserver)) {
                boolean successful = observes.remove(mObserver);
                if (successful) {
                    Log.d(TAG, "remove mObserver successful hashCode = " + mObserver.hashCode());
                } else {
                    Log.d(TAG, "remove mObserver fail hashCode = " + mObserver.hashCode());
                }
            }

        }
    }

    /**
     * The empty check reads the size without the lock. The loop runs while holding it. A listener
     * must not add or remove observers from inside notify: the same thread re-enters the lock, and
     * the list would then change during the for-each loop.
     */
    public void notifyObserver(int sdkStatus) {
        if (observes == null || observes.size() == 0) {
            return;
        }
        synchronized (observes) {
            for (IObserverListener observer : observes) {
                observer.notify(sdkStatus);
            }
        }
    }

    /**
     * Maps SDK connection reasons to a status sent to the observers. Reason 300102 queues
     * KICK_SERVER_DISC, which ends in logout. For 300102, 300103 and any unlisted reason the
     * status stays 0, and 0 is still broadcast.
     */
    @Override
    public void onSdkStatus(UcsReason ucsReason) {
        Log.i(TAG, "onSdkStatus status = " + ucsReason.getReason());
        CustomLog.e("onSdkStatus reason: " + ucsReason.getReason() + "    " + ucsReason.getMsg());
        int status = 0;
        if (ucsReason.getReason() == 300102) {// 收到额外上线,当前账号被服务器踢出, 手动断线
            CustomLog.i("收到服务器强制下线通知");
            mHandler.sendEmptyMessage(KICK_SERVER_DISC);

        } else if (ucsReason.getReason() == 300103) {
            // token超时
            CustomLog.i("token超时,请重新登录");
        } else if (ucsReason.getReason() == 300108) {
            CustomLog.i("TCPCONNECTOK errorcode = " + ucsReason.getReason());
            status = 400;
        } else if (ucsReason.getReason() == 300109) {
            CustomLog.i("TCPCONNECTFAIL errorcode = " + ucsReason.getReason());
            status = 408;

        } else if (ucsReason.getReason() == 300110) {
            // sdk正在重连
            CustomLog.i("TCPCONNECTING errorcode = " + ucsReason.getReason());
            status = 406;
        } else if (ucsReason.getReason() == 300602) {
            CustomLog.i("NETUNCONNECT errorcode = " + ucsReason.getReason());
            status = 402;
        } else if (ucsReason.getReason() == 300605) {
            CustomLog.i("NETCONNECTED errorcode = " + ucsReason.getReason());
            // When the network comes back but the SDK is not connected, the current state is asked
            // to log in again with the stored token, and the status 406 is reported meanwhile.
            if (UCSManager.isConnect()) {
                status = 400;
            } else {
                state.action(this, SpUtil.readString("IMToken"));
                status = 406;
            }
        }
        notifyObserver(status);
    }


    /**
     * The storage permission request does not block: onCreate goes on to load the layout, sync the
     * device, call init and register with PRClien before the user answers.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        ApplyReadWriteFile();
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_robothome_main);
        userID = Account.getUserId();
        deviceID = Account.getDeviceId();
        mDeviceBean = MainApplication.getInstance().getmDeviceBean();
        // A missing id or one no longer than a single character skips this sync. releaseMain
        // stores exactly such an empty id. The PRClien lists are cleared only on this path.
        if (mDeviceBean != null && deviceID != null && deviceID.length() > 1) {
            DeviceBean item = DeviceRepository.querySingleDevice(Account.getUserId(), deviceID, "user_device");
            PRClien.getInstance().clearRelationShipList();
            PRClien.getInstance().clearDeviceBeanList();
            // The device is saved only when no row exists for this user and id, so relaunching
            // does not add it again.
            if (item == null && mDeviceBean != null) {
                DeviceRepository.saveDevice(userID, "user_device", mDeviceBean);
            }
        }
        init();
        MessageManager.getInstance().init(getApplicationContext());
        if (PRClien.getInstance() != null) {
            // Registering makes PRClien deliver its event codes to notify(int, int, Object).
            // onDestroy undoes this.
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }
        // Both flags start false here. The 8217 handler and startSimScanActivity set them true
        // after the device changes or scanning starts.
        PRClien.getInstance().setChangeDevice(false);
        PRClien.getInstance().setGetPhoto(false);
        CheckAppVersion();
        // The push registration id is only logged, and only when it is not empty.
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        if (!rid.isEmpty()) {
            Logger.d("Test", "Idddd+  " + rid);
        }
    }



    //根据返回的参数设置radio的点击事件来实现页面的跳转;
    private void performClick(int lastClick) {
        Log.d(TAG, "initView:performClick " + lastClick);
        // Checking a radio button fires the checked-change listener, which moves the pager. Index
        // 1 has no case because its button opens chat instead of a page.
        switch (lastClick) {
            case 0:
                mRobotHomeRg.check(com.ralsatia.preschoolrobtp2p.R.id.robot_select_rb);
                toMessageFlag = false;
                break;
            case 2:
                mRobotHomeRg.check(com.ralsatia.preschoolrobtp2p.R.id.robot_parents_care_rb);
                toMessageFlag = false;
                break;
            case 3:
                mRobotHomeRg.check(com.ralsatia.preschoolrobtp2p.R.id.robot_message_rb);
                toMessageFlag = false;
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        // Must run before any use of mViewPager, mMainBottomView or mRobotHomeRg.
        ButterKnife.bind(this);
        mRobotHomeRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Each time the checked button changes, an MQTT reconnect is attempted before anything
            // else.
            UnitUtil.reConnectMQTT();
            if (checkedId == com.ralsatia.preschoolrobtp2p.R.id.robot_select_rb) {
                mViewPager.setCurrentItem(0);
            } else if (checkedId == com.ralsatia.preschoolrobtp2p.R.id.robot_events_rb) {
                // getDeviceBean never returns null, so the real test is whether the current device
                // has an id. Without one, the user is offered the bind dialog.
                if (getDeviceBean() != null && getDeviceBean().getDeviceId() != null) {
                    // Guards against launching chat twice. The flag stays true until onResume
                    // calls performClick, which both reselects the previous tab and clears it.
                    if (!toMessageFlag) {
                        toMessageFlag = true;
                        lastClick = mViewPager.getCurrentItem();
                        Log.d(TAG, "initView: " + lastClick);
                        // With no chat user logged in, the previous tab is reselected at once, a
                        // progress dialog is shown and a token login starts. mLoginHandler
                        // receives its status messages, and the user has to press the chat button
                        // again afterwards.
                        if (UserInfoDBManager.getInstance().getCurrentLoginUser() == null) {
                            performClick(lastClick);
                            Toast.makeText(this, "聊天互动平台未登录，正重新登陆！", Toast.LENGTH_LONG).show();
                            if (progressDialog != null) {
                                progressDialog.show();
                            } else {
                                createProgressDialog();
                                progressDialog.show();
                            }
                            RestTools.loginByToken(SpUtil.readString("IMUserId"), mLoginHandler,
                                    SpUtil.readString("IMToken"));
                        } else {
                            // The conversation targets the application's current device id. Its
                            // category is set to PERSONAL just before it is compared with
                            // BROADCAST.
                            cinfo = new ConversationInfo();
                            cinfo.setCategoryId(CategoryId.PERSONAL);
                            cinfo.setConversationTitle("宝贝");
                            cinfo.setTargetId(MainApplication.getInstance().getmDeviceBean().getDeviceId());
                            if (cinfo.getCategoryId() != CategoryId.BROADCAST) {
                                Intent intent = new Intent(this, IMMessageActivity.class);
                                intent.putExtra("conversation", cinfo);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    bindDeviceDialog();
                }
            } else if (checkedId == com.ralsatia.preschoolrobtp2p.R.id.robot_parents_care_rb) {
                mViewPager.setCurrentItem(2);
            } else if (checkedId == com.ralsatia.preschoolrobtp2p.R.id.robot_message_rb) {
                mViewPager.setCurrentItem(3);
            }
        });

        // The listener consumes every touch, so pages change only through the radio buttons.
        mViewPager.setOnTouchListener((v, event) -> true);

        // 3.设置ViewPager的适配器
        //创建一个适配器，所有的Item页面对象都保存在这个适配器中
        adapter = new NoDestroyItemPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        //设置缓存数量
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the radio group in step with the pager. Selecting page 1 would check
                // the chat button and run its launch logic.
                mRobotHomeRg.check(getCheckId(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // registerReciver creates disposables here, which the delayed version check started in
        // onCreate depends on.
        registerReciver();
        // The list order must match getCheckId and the setCurrentItem calls: index 0 education, 1
        // gallery, 2 parents care, 3 more.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InfantEducationFragment2());
        fragments.add(new GalleryFragmentNull());
        fragments.add(new ParentsCareFragment());
        fragments.add(new MoreFragmentActivity());
        adapter.setFragments(fragments);
        initLogin();
    }


    private void registerReciver() {
        // Connectivity changes are handled by NetChangeReceiver. onDestroy unregisters it through
        // unregisterReciver.
        disposables = new CompositeDisposable();
        mNetChangeReceiver = new NetChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetChangeReceiver, intentFilter);
    }


    /**
     * Also disposes the pending version-check subscription, so destroying the screen within the
     * 5-second delay cancels that check.
     */
    private void unregisterReciver() {
        RxUtils.dispose(disposables);
        if (mNetChangeReceiver != null)
            unregisterReceiver(mNetChangeReceiver);
    }

    /**
     * Pager index to radio button id. Any index outside 0 to 3 gives 0.
     */
    private int getCheckId(int position) {
        return position == 0 ? com.ralsatia.preschoolrobtp2p.R.id.robot_select_rb : position == 1
                ? com.ralsatia.preschoolrobtp2p.R.id.robot_events_rb
                : position == 2 ? com.ralsatia.preschoolrobtp2p.R.id.robot_parents_care_rb
                : position == 3 ? com.ralsatia.preschoolrobtp2p.R.id.robot_message_rb : 0;
    }

    /**
     * Never returns null. When the application has no device, a fresh empty DeviceBean is
     * returned, and changes to it are not kept anywhere.
     */
    public DeviceBean getDeviceBean() {
        return MainApplication.getInstance().getmDeviceBean() == null ? new DeviceBean() : MainApplication
                .getInstance().getmDeviceBean();
    }

    public NoSlideViewPager getViewPager() {
        return mViewPager;
    }

    public FrameLayout getMainBottomView() {
        return mMainBottomView;
    }

    public void onBackPressed() {
        // Marks the application as exiting before finishing. onResume sets the flag back to false
        // if the screen returns.
        MainApplication.getInstance().setExit(true);
        this.finish();
        super.onBackPressed();
    }

    private final static int KICK_SERVER_DISC = 101;
    private final static int TOKEN_TIMEOUT = 102;
    /**
     * Runs on the thread that creates the activity. KICK_SERVER_DISC shows a toast and logs out.
     * NOTIFAY_VOICE_VIBRATOR shows a notification only once settings have been loaded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TOKEN_TIMEOUT:
                    MyToast.showLoginToast(MainActivity.this, "token超时,请重新登陆");
                    break;
                case KICK_SERVER_DISC:
                    MyToast.showLoginToast(MainActivity.this, "账号在其他设备登录,请重新登陆");
                    logout();
                    break;
                case NOTIFAY_VOICE_VIBRATOR:// 通知声音，震动 消息提示
                    Log.i(TAG, "收到消息，添加振铃");
                    if (userSetting != null) {
                        NotificationTools.showNotification(userSetting, (ChatMessage) msg.obj);
                    }
                    break;
            }
        }
    };


    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        switch (iEvent) {
            // Event 257 asks PRClien to fetch the user's device list.
            case 257:
                PRClien.getInstance().getuserDeviceList();
                break;
            case 258:
                // The payload text is shown if present; otherwise the generic connect_fail string
                // is shown.
                if (aData != null) {
                    String msg = aData.toString();
                    ToastUtils.showToast(this, msg);
                } else {
                    ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
                }
                break;
            case 259:// 网络不可用
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
                break;
            case 262:// 解绑设备
                //删除数据库中的数据
                DeviceRepository.deleteSingleModle(Account.getUserId(), MainApplication.getInstance()
                        .getmDeviceBean().getDeviceId(), "user_device");
                //退出登陆
                Account.setLogin(false);
                // After the local row is deleted and the login flag cleared, the SDK is
                // disconnected and the screen simply finishes, without opening another one.
                RalsatiaSDK.getInstance().disConnect();
                finish();
                break;
            case 263:// 连接失败
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
                break;
            case 264:
                //重新登陆
                logout();
                break;
            case 8193:

                // The payload is an authorization request, which receiveDeviceAuthorize turns into
                // a confirm dialog.
                if (aData != null) {
                    String msg = aData.toString();
                    receiveDeviceAuthorize(msg);
                }
                break;
            case 8195:
                if (aData != null) {
                    String msg = aData.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // optString returns an empty string for a missing key. A reply without
                        // error_no therefore falls to the last branch and shows error_msg, which
                        // is also empty if that key is missing.
                        if (jsonObject.optString("error_no").equals("0")) {
                            MainApplication.getInstance().deleteDeviceListItem(jsonObject.getString("device_id"));
                            Log.d(TAG, "notify: 清空聊天数据");
                            //删除会话
                            UnitUtil.deleteConversation(jsonObject.getString("device_id"));
                            // With devices left, the first one becomes current through a
                            // device-info request whose reply arrives as 8217. With none left,
                            // releaseMain sends the user to the scanner.
                            if (MainApplication.getInstance().getmDeviceBeanList() != null &&
                                    MainApplication.getInstance().getmDeviceBeanList().size() > 0) {
                                showLoading();
                                getdeviceinfoRequest(MainApplication
                                        .getInstance().getmDeviceBeanList().get(0).getDeviceId());
                            } else {
                                releaseMain();
                            }
                        } else if (jsonObject.optString("error_no").equals("5")) {
                            ToastUtils.showToast(this,
                                    getString(com.ralsatia.preschoolrobtp2p.R.string.device_is_right_now));
                        } else {
                            String str = jsonObject.optString("error_msg");
                            ToastUtils.showToast(this, str);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 8196:
                if (aData != null) {
                    String msg = aData.toString();
                    try {
                        // If pay_load carries cmd "123", the device row is removed from the
                        // repository. The deletion is subscribed with no result or error handlers.
                        GsonUtils.getData("notice_msg", msg);
                        String pay_load = GsonUtils.getData("pay_load", msg);
                        LogUtils.printLogE(this, "====================>>> " + pay_load);
                        if (!Check.isEmpty(pay_load)) {
                            String payload_cmd = GsonUtils.getData("cmd", pay_load);
                            String deviceId = GsonUtils.getData("device_id", pay_load);
                            if (payload_cmd.equals("123")) {
                                DeviceRepository.deleteDevice(Account.getUserId(), deviceId,
                                        "user_device").subscribe();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 8197:
                if (aData != null) {
                    String msg = aData.toString();
                    if (msg != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            if (jsonObject.optString("error_no").equals("0")) {
                                DeviceListResponse response = GsonUtils.getSingleBean(msg, DeviceListResponse.class);
                                // Example: the server returns devices A and B. If the current
                                // device is B, the list is stored. If the current device is C, it
                                // has been deauthorized and releaseMain runs. An unsuccessful or
                                // empty list also runs releaseMain.
                                if (!response.isSuccess() || Check.isEmpty(response.getDevice_list())) {
                                    //解绑所有设备
                                    releaseMain();//跳转到扫一扫页面
                                } else {
                                    if (response.getDevice_list() != null && response.getDevice_list().size() > 0) {
                                        boolean stillAuthorized = false;
                                        for (DeviceBean deviceBean : response.getDevice_list()) {
                                            // The comparison uses the local mDeviceBean, which is
                                            // set in onCreate or by the last 8217 reply.
                                            if (deviceBean.getDeviceId().equals(mDeviceBean.getDeviceId())) {//没有被取消授权
                                                stillAuthorized = true;
                                                break;
                                            }
                                        }
                                        if (stillAuthorized) {
                                            MainApplication.getInstance().setmDeviceBeanList(response.getDevice_list());
                                        } else {//被取消授权
                                            releaseMain();
                                        }
                                    } else {
                                        releaseMain();
                                    }
                                }
                            } else {
                                String str = jsonObject.optString("error_msg");
                                ToastUtils.showToast(this, str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 8198:
                if (aData != null) {
                    String msg = aData.toString();
                    if (msg != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            String cmd = jsonObject.getString("cmd");
                            // Removes a deleted device's conversation and list entry. Only when
                            // the deleted device is the current one does the screen switch to the
                            // first remaining device. Unlike 8195, when no device is left this
                            // clears the Account id and installs an empty bean but stays on this
                            // screen.
                            if (cmd.equals("delete_device_notice_msg") && jsonObject.has("device_id")) {
                                if (jsonObject.optString("device_id") != null) {
                                    String deviceid = jsonObject.optString("device_id");
                                    UnitUtil.deleteConversation(deviceid);
                                    MainApplication.getInstance().deleteDeviceListItem(deviceid);
                                    if (deviceid.equals(MainApplication.getInstance().getmDeviceBean().getDeviceId())) {
                                        if (MainApplication.getInstance().getmDeviceBeanList() != null &&
                                                MainApplication.getInstance().getmDeviceBeanList().size() > 0) {
                                            showLoading();

                                            getdeviceinfoRequest(MainApplication
                                                    .getInstance().getmDeviceBeanList().get(0).getDeviceId());

                                        } else {
                                            Account.setDeviceId("");
                                            MainApplication.getInstance().setmDeviceBean(new DeviceBean());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 8217:
                // The loading dialog was shown by the 8195 or 8198 path before the request.
                if (isgetdeviceinfo) {
                    isgetdeviceinfo = false;
                    hideLoading();
                    if (aData != null) {
                        String msg = aData.toString();
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // getInt and getString throw when a key is missing. The catch-all
                            // below then drops the whole reply, so the device is not switched.
                            int code = jsonObject.getInt("error_no");
                            String error_msg = jsonObject.getString("error_msg");
                            if (code == 0) {
                                // The previous current device's row is deleted while
                                // MainApplication still holds it, before it is replaced just
                                // below.
                                DeviceRepository.deleteSingleModle(Account.getUserId(), MainApplication.getInstance()
                                        .getmDeviceBean().getDeviceId(), "user_device");
                                DeviceBean mCacheDeviceBean = GsonUtils.getSingleBean(msg, DeviceBean.class);
                                if (mCacheDeviceBean != null) {
                                    String ownername = jsonObject.getString("username");
                                    String deviceId = mCacheDeviceBean.getDeviceId();
                                    Account.setOwnername(ownername);
                                    Account.setDeviceId(deviceId);
                                    MainApplication.getInstance().setmDeviceBean(mCacheDeviceBean);
                                    mDeviceBean = mCacheDeviceBean;
                                    // The new device is saved and the family list fetched only
                                    // when the deviceID read in onCreate was longer than one
                                    // character.
                                    if (deviceID != null && deviceID.length() > 1) {
                                        if (mDeviceBean != null) {
                                            DeviceRepository.saveDevice(userID, "user_device", mDeviceBean);
                                            PRClien.getInstance().getFamily(
                                                    Account.getUserId(), mDeviceBean.getDeviceId(), this);
                                        }
                                    }

                                    PRClien.getInstance().setChangeDevice(true);
                                    PRClien.getInstance().setGetPhoto(true);
                                    // Page 0's fragment gets setUserVisibleHint(true) again only
                                    // while it is on screen. The other pages are left as they are.
                                    if (mViewPager.getCurrentItem() == 0) {
                                        adapter.getItem(0).setUserVisibleHint(true);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 12289:
                // The payload is forwarded to MyHandler, which shows it as a toast.
                if (aData != null && mMainhandler != null) {
                    Message message = mMainhandler.obtainMessage();
                    message.what = 12289;
                    message.arg1 = 0;
                    message.obj = aData;
                    mMainhandler.sendMessage(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The row is deleted using the application's current device id, so this must run before that
     * device is replaced. The stored device id is cleared, the SDK disconnected, and the scanner
     * screen opened with CLEAR_TOP before this screen finishes.
     */
    private void releaseMain() {
        DeviceRepository.deleteSingleModle(Account.getUserId(), MainApplication.getInstance()
                .getmDeviceBean().getDeviceId(), "user_device");
        Account.setDeviceId("");
        RalsatiaSDK.getInstance().disConnect();
        Intent intent = new Intent(this, SimpleScannerFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Same as releaseMain, except that the login flag is cleared instead of the device id and the
     * login screen is opened.
     */
    private void logout() {
        DeviceRepository.deleteSingleModle(Account.getUserId(), MainApplication.getInstance()
                .getmDeviceBean().getDeviceId(), "user_device");
        Account.setLogin(false);
        RalsatiaSDK.getInstance().disConnect();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        MainApplication.getInstance().setExit(false);

        // Outcomes: extra true runs connect(). Extra missing while the SDK is connected also runs
        // connect(). Extra false while connected only stores a LoginState. Whenever the SDK is not
        // connected, connect() runs.
        isNeedConnect = getIntent().getBooleanExtra("connectTcp", false);

        if (!isNeedConnect && UCSManager.isConnect()){
            if (!getIntent().hasExtra("connectTcp")) {
                CustomLog.d("-------------界面被回收connectTcp == null------------");
                connect();

            } else {
                state = new LoginState();
            }
        }else {
            if (!UCSManager.isConnect()){
                CustomLog.d("------------------服务被Kill-------------------");
            }
            connect();
        }

        //重新连接mqtt
        UnitUtil.reConnectMQTT();

        // On return from chat, the tab saved in lastClick is reselected, which also clears
        // toMessageFlag.
        if (toMessageFlag) {
            performClick(lastClick);
            Log.d(TAG, "onResume:lastClick " + lastClick);
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Unregistering from PRClien first stops further notify calls, which could otherwise touch
        // a screen being torn down.
        hideLoading();
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        release();

        super.onDestroy();
    }

    /**
     * Unregisters the receiver and disposes the delayed version check, then disconnects
     * RalsatiaSDK and releases ToastUtils.
     */
    private void release() {
        unregisterReciver();
        RalsatiaSDK.getInstance().disConnect();
        ToastUtils.destroy();
    }

    private void receiveDeviceAuthorize(String msg) {
        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // optString turns any missing field into an empty string, so the dialog still
                // appears when some fields are absent.
                String userName = jsonObject.optString("user_name");
                String fromId = jsonObject.optString("from_id");
                String deviceId = jsonObject.optString("device_id");
                String deviceName = jsonObject.optString("device_name");
                String userId = jsonObject.optString("user_id");
                showAuthDialog(getApplicationContext(), userName, fromId, deviceId, deviceName, userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void showAuthDialog(Context context, String userName, final String fromId, final String deviceId,
                                final String deviceName, final String userId) {
        // The message joins the requester's name, a string resource, the device name and a second
        // string resource. The dialog is built on the activity rather than on the passed context.
        String text = userName + getResources().getString(com.prirara.publiclib.R.string.scene_apply) + deviceName
                + getResources().getString(com.prirara.publiclib.R.string.scene_apply_device);
        final android.app.Dialog authDialog = new AlertDialog.Builder(this).setTitle(getResources().getString(
                com.ralsatia.preschoolrobtp2p.R.string.public_reminder)).setMessage(text).setPositiveButton(
                getString(com.ralsatia.preschoolrobtp2p.R.string.public_confirm), new
                DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm answers with error_no "0" and cancel with "1". The dialog cannot be
                // dismissed any other way, so the user must choose one.
                deviceAuthorizeResp(fromId, deviceId, deviceName, userId, userName, "0");
            }
        }).setNegativeButton(getString(com.prirara.publiclib.R.string.public_cancell),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deviceAuthorizeResp(fromId, deviceId, deviceName, userId, userName, "1");
            }
        }).create();// 创建AlertDialog对象
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        //显示对话框
        authDialog.show();
    }

    // 被授权设备的用户接收
    private void deviceAuthorizeResp(String fromId, String device_id, String device_name, String user_id, String
            user_name, String error_no) {
        try {
            JSONObject jsonObject = new JSONObject();
            // RequestHelper fills in the common header addressed to fromId with the command
            // "device_authorize_resp". The device, user and decision fields are added, with
            // owner_id set to the signed-in user.
            RequestHelper.userToServerUserPublicString(jsonObject, fromId, "device_authorize_resp");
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


    @Override
    protected void onPause() {
        super.onPause();
        // isForeground is cleared after the base class has paused.
        isForeground = false;
    }

    private boolean checkAndRequestPermission() {

        return RunntimePermissionHelper.checkAndRequestForRunntimePermission(this, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 2 is acted on. If any permission in it is denied, a toast is shown and
        // the screen finishes.
        switch (requestCode) {
            case 2:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(MainActivity.this, "申请权限被拒绝...请重新打开程序并接受权限", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void ApplyReadWriteFile() {
        // Only WRITE_EXTERNAL_STORAGE is asked for, with request code 1, and only when it is not
        // yet granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {//权限被拒绝了！
                Toast.makeText(MainActivity.this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG).show();
                finish();
            }
        } else if (requestCode == 2) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }


    private void CheckAppVersion() {
        // delay runs on RxJava's computation scheduler, so startVersionCheck is called off the
        // main thread about 5 seconds after onCreate. Errors are swallowed by the empty handler.
        Observable.just(0).doOnSubscribe(disposable -> disposables.add(disposable)).delay(5, TimeUnit.SECONDS)
                .subscribe(s -> {
                    ClourdingVersionChecker checker = new ClourdingVersionChecker();
                    checker.startVersionCheck(this);
                }, ex -> {

                });
    }


    /**
     * 获取设设备信息请求 8217
     */
    public void getdeviceinfoRequest(String device_id) {
        // There are three outcomes. With no network, a toast is shown. When logged out or
        // disconnected, an MQTT reconnect starts and a toast is shown. Otherwise isgetdeviceinfo
        // is set and the request sent, with the reply handled as 8217.
        if (NetworkUtil.isNetworkConnected(this)) {
            if (Account.isLogin() && RalsatiaSDK.getInstance().isConnected()) {
                isgetdeviceinfo = true;
                PRClien.getInstance().getDeviceInfoReuqest(device_id);
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_exception);

            }
        } else {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
        }
    }

    public void startSimScanActivity() {
        // Both flags are set before scanning, so the pages treat the next device as a change. This
        // screen is not finished.
        PRClien.getInstance().setChangeDevice(true);
        PRClien.getInstance().setGetPhoto(true);
        Intent intent = new Intent(this, SimpleScannerFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    public void showLoading() {
        // The dialog is created lazily and always shows the change_device message.
        if (mLoadDialog == null)
            mLoadDialog = new LoadDialog(this);
        mLoadDialog.setMessage(getString(com.ralsatia.preschoolrobtp2p.R.string.change_device));
        mLoadDialog.show();
    }


    public void hideLoading() {
        // Dismissal runs on the UI thread, so this may be called from any thread. Dropping the
        // reference makes the next showLoading build a new dialog.
        runOnUiThread(() -> {
            if (mLoadDialog != null && mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        });
    }


    public void bindDeviceDialog() {
        // Confirm opens the scanner and cancel does nothing. The dialog cannot be dismissed by
        // touching outside it or by pressing back.
        String text = "你还未添加过设备，请确认是否先添加设备?";
        final android.app.Dialog authDialog = new AlertDialog.Builder(this).setTitle(getResources().getString(
                com.ralsatia.preschoolrobtp2p.R.string.add_device)).setMessage(text).setPositiveButton(
                getString(com.ralsatia.preschoolrobtp2p.R.string.public_confirm), new
                DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSimScanActivity();
            }
        }).setNegativeButton(getString(com.prirara.publiclib.R.string.public_cancell),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();// 创建AlertDialog对象
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        //显示对话框
        authDialog.show();
    }

    /**
     * 消息Handler，用于转移到主线程中处理具体的消息
     */
    static class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while messages are still queued.
         */
        WeakReference<MainActivity> weakReference;

        MyHandler(MainActivity activity) {
            weakReference = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = weakReference.get();
            int event = msg.what;
            Object data = msg.obj;
            switch (event) {
                case 264:
                    activity.finish();
                    break;
                case 12289:
                    if (data != null) {
                        ToastUtils.showToastInThread(activity, data.toString());
                    }
                    break;
            }
        }
    }


    public void connect() {
        // The state is switched to logged-out at once, while the connection itself starts 500 ms
        // later on a new thread. An empty stored token skips the connect, and an interrupt during
        // the wait is ignored. The results arrive through onLogin and onSdkStatus.
        state = new LoginOutState();
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    Log.d(TAG, "run: enter");
                    String token = SpUtil.readString("IMToken");
                    Log.d(TAG, "run: registwer:" + token);

                    if (!token.equals("")) {
                        UCSManager.connect(token, MainActivity.this);
                    }
                } catch (InterruptedException e) {

                }
            }
        }.start();
    }

    /**
     * Shared by the chat tab's login path and mLoginHandler. It is created by createProgressDialog
     * and set to null once login ends.
     */
    private Dialog progressDialog;

    private void initLogin() {
        // The log text names each status. Timeout (2) and finish (10) close this activity's
        // progressDialog with a toast. Unregister (6) and fail (-1) call the handler's own
        // closeProgressDialog, with 6 also stopping the login timer. Start (8) shows a dialog and
        // starts the timer. Every message then reaches the base handleMessage.
        mLoginHandler = new LoginHandler(MainApplication.getInstance()) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        Log.d(TAG, "handleMessage: LOGIN_STATUS_TIMEOUT");
                        if (MainActivity.this.progressDialog != null) {
                            MainActivity.this.progressDialog.hide();
                            Toast.makeText(MainActivity.this, "登陆超时！", Toast.LENGTH_SHORT).show();
                            MainActivity.this.progressDialog.cancel();
                            MainActivity.this.progressDialog = null;
                        }

                        break;
                    case 6:
                        closeProgressDialog();
                        this.stopLoginTimer();
                        Log.d(TAG, "handleMessage: LOGIN_REST_UNREGISTER");
                        break;
                    case 10:
                        Log.d(TAG, "handleMessage: LOGIN_REST_FINISH --由Handler返回登陆成功！");
                        if (MainActivity.this.progressDialog != null) {
                            MainActivity.this.progressDialog.hide();
                            Toast.makeText(MainActivity.this, "登陆成功！", Toast.LENGTH_SHORT).show();
                            MainActivity.this.progressDialog.cancel();
                            MainActivity.this.progressDialog = null;
                        }

                        break;
                    case -1:
                        closeProgressDialog();
                        Log.d(TAG, "handleMessage: LOGIN_STATUS_FAIL");
                        break;
                    case 8:
                        showProgressDialog();
                        this.startLoginTimer();
                        Log.d(TAG, "handleMessage: LOGIN_REST_STARTGETTOKEN");
                        break;
                }
                super.handleMessage(msg);
            }

        };
    }

    private void createProgressDialog() {
        // The dialog is built only once and cannot be cancelled by the user, so login results must
        // close it.
        if (progressDialog == null) {
            progressDialog = new Dialog(MainActivity.this, com.ralsatia.preschoolrobtp2p.R.style.progress_dialog);
            progressDialog.setContentView(com.ralsatia.preschoolrobtp2p.R.layout.dialog_progress);
            progressDialog.setCancelable(false);
            ((TextView) progressDialog.findViewById(com.ralsatia.preschoolrobtp2p.R.id.id_tv_loadingmsg))
                    .setText("登陆中...");
        }
    }
}
