/*
 * Collects push messages as JSON strings into one replaying stream and fans them out to
 * subscribers by their "cmd" field. It also starts and binds the background service that
 * DownloadManager later reads through getDownloadService. Messages enter through onJpushMessage
 * and pass into a serialized BehaviorProcessor. dispatchMessage filters that processor, and the
 * typed helpers map the filtered JSON into beans with Gson.
 */
package com.prirara.publiclib.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.prirara.publiclib.model.SuperService;
import com.prirara.publiclib.model.bean.DevicePushInfo;
import com.prirara.publiclib.model.bean.DeviceStateInfo;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;

import org.json.JSONObject;

public class MessageManager {
    private static MessageManager INSTANCE;
    private static final Object object = new Object();
    private static final String TAG = MessageManager.class.getSimpleName();

    private FlowableProcessor<String> messageProcessor;
    private SuperService mSuperService;

    /**
     * Static and set only by the connection callbacks, so it stays false until onServiceConnected
     * runs.
     */
    private static boolean bound = false;

    private MessageManager() {
        // BehaviorProcessor replays the latest message to each new subscriber; toSerialized lets
        // onNext be called from several threads at once.
        this.messageProcessor = BehaviorProcessor.<String>create().toSerialized();
    }

    public static MessageManager getInstance() {
        if (Check.isNull(INSTANCE)) {
            synchronized (object) {
                if (Check.isNull(INSTANCE)) {
                    INSTANCE = new MessageManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化Manager
     */
    public void init(Context context) {
        if (!bound) {
            // The callback only logs; the service reference becomes usable once onServiceConnected
            // fires.
            startBindServiceAndDo(context, () -> {
                LogUtils.d("服务已绑定");
            });
        }
    }

    public FlowableProcessor<String> getMessageProcessor() {
        return messageProcessor;
    }

    /**
     * 分发消息
     */
    public Observable<String> dispatchMessage(@NonNull String command) {
        return messageProcessor
                .filter(s -> {
                    try {
                        final JSONObject object = new JSONObject(s);
                        if (object.has("cmd")) {
                            return command.equals(object.getString("cmd"));
                        }
                    } catch (Exception e) {
                    }
                    return false;
                })
                .toObservable();
    }

    /**
     * 分发消息message类型为device_push_msg
     * bean:DevicePushInfo
     */
    public Observable<DevicePushInfo> devicePushMessage() {
        return dispatchMessage("device_push_msg")
                .map(s -> GsonUtils.getSingleBean(s, DevicePushInfo.class));
    }

    /**
     * 分发消息message类型为device_state
     * bean:DeviceStateInfo
     */
    public Observable<DeviceStateInfo> deviceStateMessage() {
        return dispatchMessage("device_state")
                .map(s -> GsonUtils.getSingleBean(s, DeviceStateInfo.class));
    }

    public void onJpushMessage(String msg) {
        // Messages that Check.isEmpty rejects are dropped, so they never replace the replayed
        // value.
        if (!Check.isEmpty(msg)) {
            LogUtils.d("收到极光推送的消息---->> " + msg);
            messageProcessor.onNext(msg);
        }
    }

    private void startBindServiceAndDo(Context context, ServiceConnectedCallback callback) {
        Intent intent = new Intent(context, SuperService.class);
        // Starting the service before binding keeps it alive after the binding is released.
        context.startService(intent);
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast succeeds only when the returned binder is SuperService's own in-process
                // binder.
                SuperService.RalsatiaBinder binder = (SuperService.RalsatiaBinder) service;
                mSuperService = binder.getService();
                bound = true;
                callback.call();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the flag lets a later init call bind again.
                bound = false;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    interface ServiceConnectedCallback {
        void call();
    }

    /**
     * Returns null until the service has connected.
     */
    public SuperService getDownloadService() {
        return mSuperService;
    }

}
