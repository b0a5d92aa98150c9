/*
 * Keeps one shared, reference-counted client object that carries app-wide state (reminders,
 * relationships, devices, family members, books and page data) and turns connection changes and
 * network results into event codes for registered observers. Event codes and payloads are posted
 * through a Handler onto a dedicated looper thread, and that thread calls every registered
 * IObserver in turn. The MQTT state listener and the family and token requests all end by posting
 * such an event, so they never call observers directly. Most delayed requests share one timer
 * disposable, so starting one cancels a pending timer started by another.
 */
package com.ralsatia.preschoolrobtp2p.ui.ClienManager;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;

import cn.jpush.android.api.JPushInterface;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.model.request.AddFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.DeleteFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.IsUserCurrentTokenRequest;
import com.ralsatia.preschoolrobtp2p.model.response.AddFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.DeleteFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.GetFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.IsUserCurrentTokenResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.RelationShipItem;
import com.ralsatia.preschoolrobtp2p.ui.more.getfamily.FamilyMemberItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bellreminder.RembindThingItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookHistoryItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookInfoItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookRecordItem;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.SoundItem;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.lisenter.UserStateLisenter;
import com.prirara.publiclib.base.BaseEventMessage;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.APIMagicService;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.rx.RxUtils;
import com.prirara.publiclib.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 亲音相关的客户端控制类
 */

public class PRClien implements PRListener, PRInterface {
    private final static String tag = "PRClient";
    private static PRClien clientInstance;  //推送管理实例
    /**
     * Every getInstance call adds one, including the calls made inside this class's listener and
     * request callbacks; release subtracts one and tears down the observers and looper only when
     * the count reaches exactly zero.
     */
    private static int refeCount = 0;   //设置引用计数，用于管理推送客户端的生命周期
    LooperThread looperThread;          //推送子线程,用于处理推送信息
    /**
     * Messages sent to this handler are queued on the looper thread, so observers are called on
     * that thread, not on the thread that posted the event.
     */
    private Handler jniHandler;         //消息handler,使用推送子线程的looper

    /**
     * Builds the singleton by starting the notify looper thread and taking its handler. The
     * handler is created inside that thread's run(), so the constructor sleeps until run() has
     * prepared its looper and assigned the field before it is read.
     */
    private PRClien() {
        looperThread = new LooperThread();
        looperThread.start();
        try {
            while (looperThread.handler == null) {
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The handler is read only once, here. If the wait is interrupted before run() assigns it,
        // jniHandler stays null and HandleUSMgrEvent posts nothing for the life of this instance.
        jniHandler = looperThread.handler;  //控制推送信息的执行
        notifyObservers = new ArrayList<>();
    }


    /**
     * 获取唯一实例
     */
    public static synchronized PRClien getInstance() {
        // Because the method is synchronized, only one caller can construct the instance, and that
        // first caller blocks while the constructor polls for the looper's handler in 50 ms steps.
        if (clientInstance == null) {
            clientInstance = new PRClien();
        }
        refeCount++;
        return clientInstance;
    }

    /**
     * 销毁唯一实例
     * 引用计数 -1
     * 判断引用计数是否为0
     * 清空观察者列表
     * 关闭looperThread循环
     */
    public synchronized void release() {
        refeCount--;
        // Only the drop to exactly zero stops the looper; each earlier release just lowers the
        // count.
        if (refeCount == 0) {
            notifyObservers.clear();
            looperThread.quit();
        }
    }


    @Override
    public void notifyObservers(int event, int resultCode, Object data) {
        // The looper thread starts before this list is created, so a message handled in that short
        // window finds a null list and is dropped by this check.
        if (notifyObservers != null) {
            int iSize = notifyObservers.size();
            if (!LogUtil.LogOFF) {
                LogUtil.LogShow(tag, "notifyObservers iSize = " + iSize, 113);
            }
            // Going from the last index down means an observer that removes itself during notify
            // only shifts entries that were already visited. The size is read once, so an observer
            // added during the loop is first called on the next event.
            for (int i = iSize - 1; i >= 0; i--) {
                if (!LogUtil.LogOFF) {
                    LogUtil.LogShow(tag, "event =" + event + "index=" + i + ";size= " + iSize, 111);
                }
                notifyObservers.get(i).notify(event, resultCode, data);
            }
        }
    }

    @Override
    public void HandleUSMgrEvent(char uilEvent, Object object) {
        if (jniHandler != null) {
            // obtainMessage reuses a pooled Message. The char code becomes msg.what and arg1 is
            // fixed at 0, so observers always receive resultCode 0 for events posted this way.
            Message msg = jniHandler.obtainMessage();
            msg.what = uilEvent;
            msg.arg1 = 0;
            msg.obj = object;
            jniHandler.sendMessage(msg);
        }
    }

    public void initClient() {

    }

    /**
     * mqtt发送
     */
    public void sendPushMessage(char uiEvent, String buffer) {
        // The buffer becomes the event's data object, so observers get either a String or null.
        HandleUSMgrEvent(uiEvent, buffer);

    }

    /**
     * 添加observer,接受推送消息更新操作
     */

    public ArrayList<IObserver> notifyObservers;


    /**
     * The contains check compares with equals, so registering the same observer twice still
     * delivers each event to it once, and a single unregister removes it.
     */
    public synchronized void registerObserver(IObserver o) {
        if (!LogUtil.LogOFF) {
            LogUtil.LogShow(tag, "registerObserver", 112);
        }
        if (!notifyObservers.contains(o)) {
            notifyObservers.add(o);
        }
    }

    public synchronized void unRegisterObserver(IObserver o) {
        if (!LogUtil.LogOFF) {
            LogUtil.LogShow(tag, "unRegisterObserver o = " + o, 112);
        }
        if (notifyObservers != null && o != null) {
            // remove(Object) takes out the first equal entry; a null observer or a missing list
            // makes the call do nothing.
            notifyObservers.remove(o);
        }
    }

    /**
     * Owns the Looper that runs observer dispatch; the constructor of the outer class waits for
     * this thread to publish its handler.
     */
    class LooperThread extends Thread {
        public LooperThread() {
            this.setName("NotifyLooperThread");
        }

        /**
         * Marked volatile because the creating thread polls this field while run() assigns it on
         * the new thread; without it the poll might never see the write.
         */
        public volatile Handler handler;

        public void run() {
            // Looper.prepare must run before the Handler is built, because the no-argument Handler
            // constructor binds to the current thread's looper.
            Looper.prepare();
            handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {

                    if (msg != null) {
                        notifyObservers(msg.what, msg.arg1, msg.obj);
                    }
                }

            };
            // Blocks here and handles queued messages one at a time until quit() stops the looper.
            Looper.loop();

        }

        void quit() {
            // Looper.quit drops any messages still queued, so events posted but not yet handled
            // are never delivered to observers.
            handler.getLooper().quit();
        }
    }

    /**
     * The MQTT SDK calls this listener on connection changes. Each callback either posts an event
     * code through sendPushMessage or decides between re-checking the login token and
     * reconnecting.
     */
    public UserStateLisenter mListen = new UserStateLisenter() {

        @Override
        public void connectionLost(Throwable cause) {
            // When the ping reports false, the filter ends the chain without emitting, so neither
            // a token check nor a reconnect follows. Only a reachable network leads to the
            // blocking user-state call.
            new NetworkUtil(MainApplication.getInstance().getContext()).ping()
                    .filter(isPinged -> isPinged)
                    .map(isPinged ->
                            // get user state
                            NetworkClient.getInstance()
                                    .getService(APIMagicService.class)
                                    .getUserState(Account.getUserId())
                                    .execute())
                    .map(response -> {
                        int totalNum = 0;
                        if (response.isSuccessful()) {
                            if (!LogUtil.LogOFF) {
                                LogUtil.LogShow(tag, "connectionLost =" + "handleMessage:  isSuccessful", 112);
                            }
                            try {
                                if (!LogUtil.LogOFF) {
                                    LogUtil.LogShow(tag, "connectionLost =" + "handleMessage: " + GsonUtils.toJson(response.body()), 112);
                                }
                                // totalNum is read from the body after turning it back into JSON.
                                // A parse error leaves it at 0, which the next step treats the
                                // same as an unsuccessful response.
                                totalNum = GsonUtils.getIntData("totalNum", GsonUtils.toJson(response.body()));
                            } catch (JSONException e) {
                                if (!LogUtil.LogOFF) {
                                    LogUtil.LogShow(tag, "connectionLost =" + "handleMessage: catch" + e.getMessage().toString(), 112);
                                }
                            }
                        } else {
                            if (!LogUtil.LogOFF) {
                                LogUtil.LogShow(tag, "handleMessage:  ! isSuccessful", 112);
                            }
                        }
                        // For example, an HTTP error or a body without a readable totalNum yields
                        // 0 here, while a body with totalNum 2 yields 2.
                        return totalNum;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            totalNum -> onUserStateChanged(totalNum),
                            throwable -> {
                                // Any error in the chain, such as an exception thrown by
                                // execute(), is logged and handled as totalNum 0, which leads to a
                                // plain reconnect.
                                Timber.w(throwable);
                                // network error
                                onUserStateChanged(0);
                            });
        }

        final void onUserStateChanged(int totalNum) {
            if (!LogUtil.LogOFF) {
                LogUtil.LogShow(tag, "onUserStateChanged handleMessage: " + totalNum, 112);
            }
            // For example, totalNum 3 leads to a server token check that may log the user out,
            // while 0 goes straight to the delayed reconnect.
            if (totalNum > 0) {
                isUserCurrentToken(Account.getUserId(), Account.getLoginToken());
            } else {
                reconnetMqttServer();
            }
        }

        // 断网
        @Override
        public void netLost(Throwable cause) {
            // The instance is fetched again through getInstance, so each call also raises the
            // reference count.
            PRClien.getInstance().sendPushMessage('\u0103', null);
            if (!LogUtil.LogOFF) {
                LogUtil.LogShow(tag, "netLost", 112);
            }
        }

        @Override
        public void connectFailed(Throwable cause) {
            if (!LogUtil.LogOFF) {
                LogUtil.LogShow(tag, "connectFailed", 112);
            }
            // The cause's string form travels as the event's data, so observers receive it as a
            // String.
            PRClien.getInstance().sendPushMessage('\u0102', cause.toString());
        }

        @Override
        public void mqttDisconnect() {
            if (!LogUtil.LogOFF) {
                LogUtil.LogShow(tag, "mqttDisconnect", 112);
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            if (!LogUtil.LogOFF) {
                LogUtil.LogShow(tag, "connectComplete", 112);
            }
            PRClien.getInstance().sendPushMessage('\u0101', null);
        }
    };

    public void initUserStateListen() {
        // Until this runs the SDK has no reference to mListen, so connection changes post no
        // events.
        RalsatiaSDK.getInstance().setUserState(mListen);
    }
    public void releaseUserStateListen() {
    }

    /**
     * One disposable serves reconnetMqttServer, sendAddFamily, deletFamily, isUserCurrentToken,
     * getuserDeviceList and getDeviceInfoReuqest. A new call to most of them disposes the timer
     * left by whichever ran last.
     */
    private Disposable reconnectDisposable;

    public void reconnetMqttServer() {
        // Disposing the earlier timer first makes repeated calls collapse: three calls 200 ms
        // apart lead to a single connection attempt about 1 s after the last one.
        RxUtils.dispose(reconnectDisposable);
        reconnectDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // Checked when the timer fires, not when it is scheduled, so a logout or a
                    // successful connection in the meantime skips the attempt.
                    if (Account.isLogin() && !RalsatiaSDK.getInstance().isConnected())
                        ReconnectionMqtt.getInstance().connectMqttServer();
                });
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void sendAddFamily(String userid, String deviceid, String mobile, String userCategory, Context context) {
        // Disposing the shared timer here also cancels a reconnect or token check scheduled less
        // than 1 s earlier.
        RxUtils.dispose(reconnectDisposable);
        reconnectDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> { // 当前使用网络连接
                    // Connectivity is tested only after the 1 s delay. With no network nothing is
                    // sent and no event is posted, so observers get neither a success nor a
                    // failure code.
                    if (NetworkUtil.isNetworkConnected(context)) {
                        Map<String, Object> _paramsMap = APIUtils.toMap(context);
                        // The request carries the JPush registration ID along with the user,
                        // device, mobile and category fields, and APIUtils.toMap supplies the
                        // extra parameter map.
                        AddFamilyRequest _requestBody = new AddFamilyRequest(userid, deviceid, mobile,
                                userCategory, JPushInterface.getRegistrationID(context), "YOUR_APP_KEY");
                        NetworkClient.getInstance()
                                .getService(APIService.class)
                                .addFamily(_paramsMap, _requestBody)
                                .enqueue(new Callback<AddFamilyResponse>() {
                                    @Override
                                    public void onResponse(Call<AddFamilyResponse> call, Response<AddFamilyResponse> response) {
                                        if (!LogUtil.LogOFF) {
                                            if (!LogUtil.LogOFF) {
                                                LogUtil.LogShow("addfamily", String.valueOf(response.body()), 113);
                                            }
                                        }
                                        String mesage = response.body() != null ? response.body().message : null;
                                        // Success needs both an HTTP success status and a body
                                        // whose result flag is true. Otherwise the failure code
                                        // carries the body's message, or null when there is no
                                        // body.
                                        if (response.isSuccessful() && response.body().isResult()) {
                                            PRClien.getInstance().sendPushMessage('\u2013', response.body().message);
                                        } else {
                                            PRClien.getInstance().sendPushMessage('\u2014', mesage);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AddFamilyResponse> call, Throwable t) {
                                        // A transport failure posts the failure code with a fixed
                                        // text rather than the throwable.
                                        PRClien.getInstance().sendPushMessage('\u2014', "add family fail");
                                    }
                                });
                    }
                });

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void deletFamily(String userid, String deviceid, Context context) {
        // Same one-second, network-checked pattern as sendAddFamily, with its own pair of success
        // and failure codes. Both callbacks dispose whatever reconnectDisposable holds when the
        // response arrives.
        reconnectDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> { // 当前使用网络连接
                    if (NetworkUtil.isNetworkConnected(context)) {
                        Map<String, Object> _paramsMap = APIUtils.toMap(context);
                        DeleteFamilyRequest _requestBody = new DeleteFamilyRequest(userid, deviceid, JPushInterface.getRegistrationID(context),
                                "YOUR_APP_KEY");
                        NetworkClient.getInstance()
                                .getService(APIService.class)
                                .deleteFamily(_paramsMap, _requestBody)
                                .enqueue(new Callback<DeleteFamilyResponse>() {
                                    @Override
                                    public void onResponse(Call<DeleteFamilyResponse> call, Response<DeleteFamilyResponse> response) {
                                        if (!LogUtil.LogOFF) {
                                            LogUtil.LogShow("addfamily", String.valueOf(response.body()), 113);
                                        }
                                        String mesage = response.body() != null ? response.body().message : null;
                                        // The body must be non-null for this branch, since
                                        // isResult() is called on it once the HTTP status is a
                                        // success.
                                        if (response.isSuccessful() && response.body().isResult()) {
                                            PRClien.getInstance().sendPushMessage('\u2015', response.body().message);
                                        } else {
                                            PRClien.getInstance().sendPushMessage('\u2016', mesage);
                                        }
                                        RxUtils.dispose(reconnectDisposable);
                                    }

                                    @Override
                                    public void onFailure(Call<DeleteFamilyResponse> call, Throwable t) {
                                        PRClien.getInstance().sendPushMessage('\u2016', "delete fail");
                                        RxUtils.dispose(reconnectDisposable);
                                    }
                                });
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void getFamily(String userid, String deviceid, Context context) {
        // Uses its own CompositeDisposable instead of the shared reconnectDisposable, so this
        // request neither cancels nor is cancelled by the other timed calls.
        CompositeDisposable disposables = new CompositeDisposable();
        // delay moves the work about 1 s later onto RxJava's computation scheduler, where
        // connectivity is then checked. The error handler only logs.
        Observable.just(0)
                .doOnSubscribe(disposable -> disposables.add(disposables))
                .delay(1, TimeUnit.SECONDS)
                .subscribe(aLong -> { // 当前使用网络连接
                    if (NetworkUtil.isNetworkConnected(context)) {
                        Map<String, Object> _paramsMap = APIUtils.toMap(context);
                        GetFamilyRequest _requestBody = new GetFamilyRequest(userid, deviceid, JPushInterface.getRegistrationID(context),
                                "YOUR_APP_KEY");
                        NetworkClient.getInstance()
                                .getService(APIService.class)
                                .getFamily(_paramsMap, _requestBody)
                                .enqueue(new Callback<GetFamilyResponse>() {
                                    @Override
                                    public void onResponse(Call<GetFamilyResponse> call, Response<GetFamilyResponse> response) {

                                        if (!LogUtil.LogOFF && !LogUtil.LogOFF) {
                                            LogUtil.LogShow("getfamily", String.valueOf(response.body()), 113);
                                        }
                                        if (response.isSuccessful() && response.body().isResult()) {
                                            if (response.body().data != null) {
                                                JSONObject jsonObject = null;
                                                try {
                                                    // The JSONObject is never used afterwards, but its
                                                    // constructor throws when data is not a JSON object.
                                                    // The catch then skips the bean parse and leaves the
                                                    // stored family list unchanged.
                                                    jsonObject = new JSONObject(response.body().data.toString());
                                                    GetFamilyResponse.GetFamlilyBean mFamlilyBean = GsonUtils.getSingleBean(response.body().data.toString(), GetFamilyResponse.GetFamlilyBean.class);
                                                    if (mFamlilyBean.list != null) {
                                                        // Replaces the stored family list with the parsed
                                                        // one; a parsed bean whose list is null keeps the
                                                        // previous list.
                                                        setmFamilyRember(mFamlilyBean.list);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // The success code is posted even when parsing failed
                                            // in the catch above, so observers cannot tell from
                                            // the code alone whether the family list changed.
                                            PRClien.getInstance().sendPushMessage('\u2017', response.body().message);
                                        } else {
                                            PRClien.getInstance().sendPushMessage('\u2018', response.body() != null ? response.body().message : null);
                                        }
                                        // Once a response or failure has arrived, the container is
                                        // disposed so the delayed subscription is released.
                                        RxUtils.dispose(disposables);
                                    }

                                    @Override
                                    public void onFailure(Call<GetFamilyResponse> call, Throwable t) {
                                        PRClien.getInstance().sendPushMessage('\u2018', "get family fail");
                                        RxUtils.dispose(disposables);
                                    }
                                });
                    }
                }, throwable -> Timber.w(throwable));

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void isUserCurrentToken(String userid, String usertoken) {
        RxUtils.dispose(reconnectDisposable);
        // Replaces the shared timer like the other calls, so a reconnect scheduled less than 1 s
        // ago is cancelled and only happens if this check reaches the "1" branch.
        reconnectDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
                        IsUserCurrentTokenRequest _requestBody = new IsUserCurrentTokenRequest(userid, usertoken, "YOUR_APP_KEY");
                        NetworkClient.getInstance()
                                .getService(APIService.class)
                                .isUserCurrentToken(_requestBody)
                                .enqueue(new Callback<IsUserCurrentTokenResponse>() {
                                    @Override
                                    public void onResponse(Call<IsUserCurrentTokenResponse> call, Response<IsUserCurrentTokenResponse> response) {
                                        String mesage = response.body() != null ? response.body().message : null;
                                        // Acts only when the HTTP status is a success, the result
                                        // flag is true and isCurrentUser is present. Every other
                                        // outcome, including onFailure, does nothing and schedules
                                        // no reconnect.
                                        if (response.isSuccessful()) {
                                            if (response.body().isResult()) {
                                                if (response.body().data != null && response.body().data.isCurrentUser != null) {
                                                    // The value "1" keeps the session and schedules a
                                                    // reconnect. Any other non-null value, such as "0",
                                                    // logs the user out locally.
                                                    if (response.body().data.isCurrentUser.equals("1")) {
                                                        reconnetMqttServer();
                                                    } else {
                                                        // reconnetMqttServer's timer only connects while
                                                        // Account.isLogin() holds, and it is cleared here
                                                        // before the SDK disconnects.
                                                        Account.setLogin(false);
                                                        RalsatiaSDK.getInstance().disConnect();
                                                        // Logout is broadcast twice: as an RxBus event
                                                        // carrying the user id, then as a handle message to
                                                        // the application object.
                                                        RxBus.getDefault().post(new BaseEventMessage<>(BaseEventMessage.EVENT_LOGOUT, Account.getUserId()));

                                                        MainApplication.getInstance().sendHandleMessage(null, '\u0106');
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<IsUserCurrentTokenResponse> call, Throwable t) {
                                    }
                                });
                    }
                });

    }

    //===================亲音=================================
    //获取设备列表
    public void getuserDeviceList() {
        // Unlike the other timed calls, connectivity is tested before scheduling. With no network
        // the shared timer is left untouched and no request is made.
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            RxUtils.dispose(reconnectDisposable);
            reconnectDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        // The device-list request is sent only if, after the 1 s delay, the user
                        // is still logged in and the SDK reports a live connection; otherwise the
                        // call is silently dropped.
                        if (Account.isLogin()) {
                            if (RalsatiaSDK.getInstance().isConnected()) {
                                RalsatiaSDK.getInstance().getUserDeviceList();
                            }
                        }
                    });
        }
    }
    //获取设备信息
    public void getDeviceInfoReuqest(String deviceid) {
        RxUtils.dispose(reconnectDisposable);
        // The 10 ms delay still goes through the shared disposable. Two calls within 10 ms
        // therefore send only the second device id, and a pending 1 s reconnect is cancelled.
        reconnectDisposable = Observable.timer(10, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    // The user id is read when the timer fires, so a change of account within the
                    // delay uses the new id.
                    String userid = Account.getUserId();
                    RalsatiaSDK.getInstance().getDeviceInfo(userid, deviceid);
                });
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getQnServerUrl(Context context) {
    }


    //=======================闹钟=========================================
    private String mWeekDay;  //星期
    private String mWeekDayStr; //星期
    /**
     * Getters below hand out these list objects themselves and setters store the caller's list as
     * given, so outside changes to either list alter this shared state.
     */
    private List<RembindThingItem> mRembindThingItemList = new ArrayList<>(); // 闹钟列表
    private RembindThingItem mRembindThingItem;
    private List<RelationShipItem> mRelationShipList = new ArrayList<>();// 关系列表
    private List<DeviceBean> mDeviceBeanList = new ArrayList<>(); //设备列表
    private List<FamilyMemberItem> mFamilyRember = new ArrayList<>(); //家庭
    private boolean isChangeDevice = false;
    private boolean isGetPhoto = false;
    private boolean isLogout = false;


    public String getmWeekDay() {
        return mWeekDay;
    }

    public void setmWeekDay(String mWeekDay) {
        this.mWeekDay = mWeekDay;
    }

    public String getmWeekDayStr() {
        return mWeekDayStr;
    }

    public void setmWeekDayStr(String mWeekDayStr) {
        this.mWeekDayStr = mWeekDayStr;
    }

    public List<RembindThingItem> getmRembindThingItemList() {
        return mRembindThingItemList;
    }

    public void setmRembindThingItemList(List<RembindThingItem> mRembindThingItemList) {
        this.mRembindThingItemList = mRembindThingItemList;
    }

    /**
     * New reminders go to index 0, so the list holds the most recently added first; a null item is
     * ignored.
     */
    public void AddRembindRhingitem(RembindThingItem mItem) {
        if (mItem != null)
            mRembindThingItemList.add(0, mItem);

    }

    public void deleteRembindRhingitem(RembindThingItem mItem) {
        if (mItem != null && mRembindThingItemList != null && mRembindThingItemList.size() > 0) {
            for (RembindThingItem rembindthingitem : mRembindThingItemList
                    ) {
                // Matching is by transaction id, and each stored item must have a non-null id
                // because equals is called on it. Only the first match is removed.
                if (rembindthingitem.getTransaction_id().equals(mItem.getTransaction_id())) {
                    mRembindThingItemList.remove(rembindthingitem);
                    // Breaking right after the removal keeps the for-each iterator from being
                    // advanced over the changed list.
                    break;
                }
            }
        }
    }

    public void updateRembindRhingitem(RembindThingItem mItem) {

        if (mItem != null && mRembindThingItemList != null && mRembindThingItemList.size() > 0) {
            for (RembindThingItem rembindthingitem : mRembindThingItemList
                    ) {
                if (rembindthingitem.getTransaction_id().equals(mItem.getTransaction_id())) {
                }
            }
        }
    }


    public RembindThingItem getmRembindThingItem() {
        return mRembindThingItem;
    }

    public void setmRembindThingItem(RembindThingItem mRembindThingItem) {
        this.mRembindThingItem = mRembindThingItem;
    }


    public List<RelationShipItem> getmRelationShipList() {
        return mRelationShipList;
    }

    /**
     * Appends without checking for an existing entry, so the same device and user pair can be
     * present more than once; getRelationship then returns the first.
     */
    public void AddRelationShipItem(RelationShipItem mRelationShipItem) {
        if (mRelationShipItem != null) {
            if (mRelationShipList == null)
                mRelationShipList = new ArrayList<>();
            mRelationShipList.add(mRelationShipItem);
        }
    }

    public void clearRelationShipList() {
        if (mRelationShipList != null)
            mRelationShipList.clear();
    }

    /**
     * 获取关系
     */
    public String getRelationship(DeviceBean deviceBean) {
        // An entry matches only when both its device id and user id equal the bean's; with no
        // match, or a null list, the result is an empty string rather than null.
        if (mRelationShipList != null) {
            for (RelationShipItem mRelationShipItem : mRelationShipList) {
                if (mRelationShipItem.getDeviceID().equals(deviceBean.getDeviceId()) &&
                        mRelationShipItem.getUserID().equals(deviceBean.getUserId()))
                    return mRelationShipItem.getRelationship();
            }
        }
        return "";
    }


    public List<FamilyMemberItem> getmFamilyRember() {
        return mFamilyRember;
    }

    public void setmFamilyRember(List<FamilyMemberItem> mFamilyRember) {
        this.mFamilyRember = mFamilyRember;
    }

    /**
     * 获取Remmber的身份
     *
     * @param mDevice_ID 家庭成员的用户id
     */
    public String getRelationShipItemName(String mDevice_ID) {
        // The argument is compared with each member's user id, not a device id. The first member
        // found gives its identity, and no match returns null, unlike getRelationship's empty
        // string.
        if (mFamilyRember != null && mFamilyRember.size() > 0) {
            for (FamilyMemberItem mFamily : mFamilyRember
                    ) {
                if (mFamily.getUserId().equals(mDevice_ID)) {
                    return mFamily.getIdentity();
                }
            }
        }
        return null;
    }

    public List<DeviceBean> getmDeviceBeanList() {
        return mDeviceBeanList;
    }

    /**
     * 获取设备信息
     */
    public DeviceBean getDeviceBean(DeviceBean mdeviceBean) {
        if (mDeviceBeanList != null) {
            for (DeviceBean deviceBean : mDeviceBeanList) {
                // A stored bean counts only if it has the same device id and belongs to the
                // currently logged-in account, so an entry saved under another user is passed
                // over.
                if (deviceBean.getDeviceId().equals(mdeviceBean.getDeviceId()) && deviceBean.getUserId().equals(Account.getUserId()))
                    return deviceBean;
            }
        }
        // With no match the argument itself is returned, so a non-null argument always yields a
        // non-null bean.
        return mdeviceBean;
    }

    public void AddDeviceBeanItem(DeviceBean mdeviceBeanItem) {
        if (mdeviceBeanItem != null) {
            if (mDeviceBeanList == null) {
                mDeviceBeanList = new ArrayList<>();
            }
            // No duplicate check is made; a second bean with the same ids is appended and
            // getDeviceBean returns the earlier one.
            mDeviceBeanList.add(mdeviceBeanItem);
        }
    }

    public void clearDeviceBeanList() {
        if (mDeviceBeanList != null)
            mDeviceBeanList.clear();
    }

    public boolean getLogout() {
        return isLogout;
    }

    public void setLogout(boolean mLogout) {
        isLogout = mLogout;
    }

    public boolean isChangeDevice() {
        return isChangeDevice;
    }

    public void setChangeDevice(boolean changeDevice) {
        isChangeDevice = changeDevice;
    }

    public boolean isGetPhoto() {
        return isGetPhoto;
    }

    public void setGetPhoto(boolean getPhoto) {
        isGetPhoto = getPhoto;
    }


    //====================绘本信息===============================
    private BookItem mBookItem;
    private List<BookItem> mBookListByCodeList = new ArrayList<>();
    private List<BookItem> mMyBookList = new ArrayList<>();
    private List<BookItem> mTodayBookList = new ArrayList<>();
    private List<BookItem> mHotBookList = new ArrayList<>();
    // 故事详情
    private List<BookInfoItem> mBookInfoList = new ArrayList<>();
    private List<BookInfoItem> mBookInfoComList = new ArrayList<>();

    private List<BookHistoryItem> mBookHistoryList = new ArrayList<>();
    private List<BookRecordItem> mBookRecordList = new ArrayList<>();
    private SoundItem mSoundItem;

    private boolean isTipShow = false;

    public BookItem getmBookItem() {
        return mBookItem;
    }

    public void setmBookItem(BookItem mBook) {
        mBookItem = mBook;
    }


    public List<BookItem> getmBookListByCodeList() {
        return mBookListByCodeList;
    }

    public void setmBookListByCodeList(List<BookItem> mBookListByCode) {
        this.mBookListByCodeList = mBookListByCode;
    }

    public List<BookItem> getmMyBookList() {
        return mMyBookList;
    }

    public void setmMyBookList(List<BookItem> mmyBookList) {
        mMyBookList = mmyBookList;
    }

    public void setEmptymMyBookList() {
        if (mMyBookList == null) {
            mMyBookList = new ArrayList<>();
        }
        mMyBookList.clear();
    }

    public void setMyBookSlectList(boolean isSelect) {
        // Sets the same selection flag on every book in the list; a null list is skipped.
        if (mMyBookList != null) {
            for (int i = 0; i < mMyBookList.size(); i++) {
                mMyBookList.get(i).setSelect(isSelect);
            }
        }
    }

    public void AddMyBookList(List<BookItem> books) {
        if (books != null) {
            if (mMyBookList == null) {
                mMyBookList = new ArrayList<>();
            }
            // Ids are de-duplicated only when both lists have items. Because isAdd scans the
            // growing list, duplicates inside the batch are also skipped. For example, stored ids
            // [1,2] plus incoming [2,3,3] gives [1,2,3], while an empty stored list takes [2,3,3]
            // unchanged through addAll.
            if (mMyBookList.size() > 0 && books.size() > 0) {
                for (int i = 0; i < books.size(); i++) {
                    boolean isadd = isAdd(books.get(i));
                    if (!isadd) {
                        mMyBookList.add(books.get(i));
                    }
                }


            } else {
                mMyBookList.addAll(books);
            }
        }
    }

    /**
     * Scans the whole list linearly and reports true on the first book whose id equals the given
     * book's id; each stored id must be non-null.
     */
    private boolean isAdd(BookItem mMyBook) {
        boolean isAdd = false;
        for (BookItem bookItem : mMyBookList) {
            if (bookItem.getId().equals(mMyBook.getId())) {
                isAdd = true;
                break;
            }
        }
        return isAdd;
    }

    public void deleteMyBook(String mBookItem) {
        if (mBookItem != null && mMyBookList != null && mMyBookList.size() > 0) {
            for (BookItem rembindthingitem : mMyBookList
                    ) {
                // Removes only the first book whose id equals the given string, then stops
                // iterating.
                if (rembindthingitem.getId().equals(mBookItem)) {
                    mMyBookList.remove(rembindthingitem);
                    break;
                }
            }
        }
    }

    public void batchdeleteMyBook(String mBookItem, int type) {
        // Type 0 empties the whole list and ignores the string; any other type treats the string
        // as a list of ids to remove.
        if (type == 0) {
            if (mMyBookList != null && mMyBookList.size() > 0)
                mMyBookList.clear();

        } else {
            if (mBookItem != null && mMyBookList != null) {
                try {
                    // Untyped JSON numbers come back as Doubles, so "[3,7]" yields 3.0 and 7.0,
                    // truncated below to 3 and 7 and removed one id at a time.
                    List<Double> mlist = GsonUtils.getBeanList(mBookItem);
                    if (mlist != null && mlist.size() > 0) {
                        for (int i = 0; i < mlist.size(); i++) {
                            int id = mlist.get(i).intValue();

                            batchdeleteMyBook(id);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure, or a non-numeric stored id met in the int overload, ends
                    // the batch here; removals already done stay in effect.
                    e.printStackTrace();
                }
                return;
            }
        }

    }

    public void batchdeleteMyBook(int mBookItem) {

        // Ids below 1 are ignored, as is an empty or null list.
        if (mBookItem >= 1 && mMyBookList != null && mMyBookList.size() > 0) {
            for (BookItem rembindthingitem : mMyBookList
                    ) {
                // Every stored id is parsed as an integer until a match is found, so a non-numeric
                // id before the match throws NumberFormatException to the caller.
                int ids = Integer.valueOf(rembindthingitem.getId());

                if (ids == mBookItem) {
                    mMyBookList.remove(rembindthingitem);
                    break;
                }

            }


        }


    }

    public List<BookItem> getmTodayBookList() {
        return mTodayBookList;
    }

    public void setmTodayBookList(List<BookItem> mTodayBook) {
        this.mTodayBookList = mTodayBook;
    }

    public List<BookItem> getmHotBookList() {
        return mHotBookList;
    }

    public void setmHotBookList(List<BookItem> mHotBook) {
        this.mHotBookList = mHotBook;
    }

    public List<BookInfoItem> getmBookInfoList() {
        return mBookInfoList;
    }

    public void setmBookInfoList(List<BookInfoItem> mBookIfo) {
        this.mBookInfoList = mBookIfo;
    }

    public List<BookInfoItem> getmBookInfoComList() {
        return mBookInfoComList;
    }

    /**
     * Rebuilds the paired page list from mBookInfoList, writing the next page's number and image
     * onto the odd-indexed items themselves. Because those items are shared, the source list
     * changes too.
     */
    public void setmBookInfoComList() {
        if (mBookInfoComList == null) {
            mBookInfoComList = new ArrayList<>();
        }
        mBookInfoComList.clear();
        if (mBookInfoList != null && mBookInfoList.size() > 0) {
            for (int i = 0; i < mBookInfoList.size(); i++) {
                // Index 0 always stands alone. Each odd index that has a following page absorbs it
                // as its next page, and the even page it absorbed is not added on its own unless
                // it is the last page.
                if (i == 0) {
                    mBookInfoComList.add(mBookInfoList.get(i));
                } else {
                    if (i % 2 == 1) {
                        if (i < (mBookInfoList.size() - 1)) {
                            BookInfoItem mBookItem = mBookInfoList.get(i);
                            // Neither parsed number is used afterwards; parsing only makes a
                            // non-numeric page number throw NumberFormatException, which ends the
                            // rebuild with a partial list.
                            int pageno = Integer.valueOf(mBookItem.getPageNo());
                            BookInfoItem mNextBookItem = mBookInfoList.get(i + 1);
                            int pagenext = Integer.valueOf(mNextBookItem.getPageNo());
                            mBookItem.setPageNext(mNextBookItem.getPageNo());
                            mBookItem.setPageNextImgurl(mNextBookItem.getImgUrl());
                            mBookInfoComList.add(mBookItem);
                        } else if (i == (mBookInfoList.size() - 1)) {
                            mBookInfoComList.add(mBookInfoList.get(i));
                        }
                    } else {
                        // An even last index is added alone even though the previous odd page
                        // already took it as its next page. Five pages (indices 0..4) give [p0,
                        // p1+p2, p3+p4, p4].
                        if (i == (mBookInfoList.size() - 1)) {
                            mBookInfoComList.add(mBookInfoList.get(i));
                        }
                    }
                }
            }
        }
    }

    public List<BookHistoryItem> getmBookHistoryList() {
        return mBookHistoryList;
    }

    public void setmBookHistoryList(List<BookHistoryItem> mBookHistory) {
        this.mBookHistoryList = mBookHistory;
    }


    public List<BookRecordItem> getmBookRecordList() {
        return mBookRecordList;
    }

    public void setmBookRecordList(List<BookRecordItem> mBookRecord) {
        this.mBookRecordList = mBookRecord;
    }

    public SoundItem getmSoundItem() {
        return mSoundItem;
    }

    public void setmSoundItem(SoundItem mSound) {
        mSoundItem = mSound;
    }

    public boolean isTipShow() {
        return isTipShow;
    }

    public void setTipShow(boolean tipShow) {
        isTipShow = tipShow;
    }
}
