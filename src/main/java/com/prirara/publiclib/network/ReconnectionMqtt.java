/*
 * Keeps one shared connector that, once a user is logged in, checks on an io thread whether the
 * SDK is connected. If it is not, it initialises the SDK with the stored user id, the mobile
 * number, the MD5 of the mobile number and the bundled ca.bks keystore. Each call to
 * connectMqttServer disposes the previous subscription first, so only the latest attempt runs.
 */
package com.prirara.publiclib.network;

import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.PublicApp;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.User;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.StringUtils;
import com.prirara.publiclib.rx.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

import timber.log.Timber;

/**
 * can not call this before success login
 * <p>
 * only when sdk not connect naw
 * <p>
 * use filter
 */

public class ReconnectionMqtt {

    private static ReconnectionMqtt instance;

    /**
     * Double-checked lazy creation: the inner check stops two threads that both saw null from
     * building two instances.
     */
    public static ReconnectionMqtt getInstance() {
        if (instance == null) {
            synchronized (ReconnectionMqtt.class) {
                if (instance == null) {
                    instance = new ReconnectionMqtt();
                }
            }
        }
        return instance;
    }

    private ReconnectionMqtt() {
    }

    private Disposable disposable;

    /**
     * 长链接 链接后台
     */
    public void connectMqttServer() {
        Timber.d("----------->> Mqtt prepared connect Mqtt Server");
        if (Account.isLogin()) {
            // Cancels a still-pending earlier attempt, so repeated calls never start parallel
            // initialisations.
            RxUtils.dispose(disposable);
            disposable = Observable.just(0L)
                    .subscribeOn(Schedulers.io())//线程调度
                    .filter(value -> {//过滤状态
                        Timber.d("----------->> Mqtt " + (!RalsatiaSDK.getInstance().isConnected() ? "正在请求连接" : "已经连接"));
                        // The value passes only while the SDK is disconnected, so a connected SDK
                        // gets no second init and the stream just completes.
                        return !RalsatiaSDK.getInstance().isConnected();
                    })
                    .subscribe(value -> {
                        // Opened each time the filter passes; a failure to open goes to the error
                        // handler below.
                        InputStream is = PublicApp.getInstance().getContext().getAssets().open("ca.bks");
                        User user = Account.getUser();
                        String userID = Account.getUserId();
                        // With no stored user the SDK is left uninitialised.
                        if (!Check.isNull(user)) {
                            String mobile = user.getMobile();
                            mobile = StringUtils.MD5(mobile);
                            String clientkey = Account.getUserId();
                            RalsatiaSDK.getInstance().initRalsatiaSDK(PublicApp.getInstance().getContext(), Account.getUserId(), user.getMobile(), StringUtils.MD5(user.getMobile()),
                                    is, "<keystore-password>");
                        }
                    }, throwable -> {
                        // Errors are only logged and no retry is scheduled, so another
                        // connectMqttServer call is needed to try again.
                        Timber.w(throwable);
                    });
        }
    }
}
