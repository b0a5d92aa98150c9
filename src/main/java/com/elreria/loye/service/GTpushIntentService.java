/*
 * Handles callbacks from the push SDK's intent service and turns push payloads into in-app
 * EventBus messages. When the SDK issues a client ID, the ID is saved in MWAccessConfig and
 * reported to the server through AccountManager. If the server reply parses with type 54, a
 * MessageEvent is posted for MainActivity. Transmitted messages are parsed as MessagePushBean, and
 * their type code (mt) picks the target screen and event code. Some cases also set static flags on
 * MyApplication. The instance is registered with the default EventBus from construction until
 * onDestroy.
 */
package com.elreria.loye.service;

import android.content.Context;

import com.telderia.cms.config.MWAccessConfig;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.evvovan.www.loye.MyApplication;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.elreria.loye.model.MessagePushBean;
import com.elreria.loye.other.MessageEvent;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.video.FastJsonUtils;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GTpushIntentService extends GTIntentService {

    /**
     * Registering here ties the service instance to EventBus for its whole life. onDestroy undoes
     * this, so the two must stay paired.
     */
    public GTpushIntentService() {
        MyLog.i("IntentService");
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {
        // The check makes sure unregister only runs for an instance that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        MyLog.i("onReceiveServicePid->pid=" + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        MyLog.i("clientid = " + clientid);
        // The ID is stored locally before the network call, so it is kept even when setPushToken
        // later fails.
        MWAccessConfig.saveClientID(clientid);
        AccountManager mAccountManager = new AccountManager(context);
        // The listener is called back asynchronously. onError only logs, so a failed report is not
        // retried here.
        mAccountManager.setPushToken(clientid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport data) {
                MyLog.i("data = " + data.toString());
                MessagePushBean bean = null;
                try {
                    // Any exception thrown by parsing or by reading the reply is caught below, and
                    // the reply is then ignored.
                    bean = FastJsonUtils.getSingleBean(data.getData(), MessagePushBean.class);
                    if (bean != null) {
                        // Example: a reply whose mt is 54 posts ("IntentServic", "MainActivity",
                        // "101"). Every other mt value does nothing.
                        if (bean.getMt() == 54) {
                            EventBus.getDefault().post(new MessageEvent("IntentServic", "MainActivity", "101"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(int code, String msg) {
                MyLog.i("error = " + code + ",msg=" + msg);
            }
        });

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        MyLog.d("appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);
        if (payload == null) {
            MyLog.e("onReceiveMessageData payload = null");
        } else {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            MyLog.d("onReceiveMessageData payload = " + data);
            // An empty payload is logged but never parsed or dispatched.
            if (!data.equals("")) {
                try {
                    MessagePushBean bean = null;
                    bean = FastJsonUtils.getSingleBean(data, MessagePushBean.class);
                    MessagePushBean.DataBean.ContentDeviceError deviceError = null;
                    // If parsing yields null, reading getMt throws here. The catch at the end then
                    // drops the message.
                    switch (bean.getMt()) {
                        // Type 88 posts event "8" to PlayAudioActivity and also sets the global
                        // MyApplication.isAudio flag, which other code can read.
                        case 88://播放状态

                            MyLog.e("播放状态");
                            EventBus.getDefault().post(new MessageEvent("IntentService", "PlayAudioActivity", "8"));
                            MyApplication.isAudio = true;
                            break;
                        case 102:
                            EventBus.getDefault().post(new MessageEvent("IntentService", "BabyVideoFragment", "102"));
                            break;

                        // Type 6000 posts "4" to BabyChatFragment with the current device ID and a
                        // chat=reciver map. If there is no current device model, the exception is
                        // caught and the message is dropped.
                        case 6000:
                            MyLog.e("来消息了");
                            Map<String, String> map = new HashMap<>();
                            map.put("chat", "reciver");
                            EventBus.getDefault().post(new MessageEvent("IntentService", "BabyChatFragment",
                                    "4", MWAccessConfig.getCurMWDevModel().getDevId(),map));//4来新的消息
                            break;
                        // Type 6001 is routed by substring tests on the raw content string. The
                        // first test that matches wins, so content that contains both
                        // "DeviceError" and "BabyShareFlag" takes only the first branch.
                        case 6001:
                            if (bean.getData().getContent().contains("DeviceError")) {
                                deviceError = FastJsonUtils.getSingleBean(bean.getData().getContent(), MessagePushBean.DataBean.ContentDeviceError.class);
                                EventBus.getDefault().post(new MessageEvent("IntentService", "PlayAudioActivity", "6001"));
                                // This branch sets the global DEVICE_ISTALKING flag as well as
                                // posting "6001".
                                MyApplication.DEVICE_ISTALKING = true;
                            } else if (bean.getData().getContent().contains("BabyShareFlag")) {
                                MessagePushBean.DataBean.ContentBabyShareFlag babyShareFlag = FastJsonUtils.getSingleBean(bean.getData().getContent(), MessagePushBean.DataBean.ContentBabyShareFlag.class);
                                LogUtil.i(LogUtil.LOG, "IntentService:6001,data=" + data + ",bean=" + bean.getData() + ",contet=BabyShareFlag2=" + babyShareFlag.getBabyShareFlag());
                                // The same share flag is posted with code "103" to two targets,
                                // DeviceSettingActivity and BaobaoDongtaiActivity.
                                EventBus.getDefault().post(new MessageEvent("IntentService", "DeviceSettingActivity", "103", babyShareFlag.getBabyShareFlag(), null, null));
                                EventBus.getDefault().post(new MessageEvent("IntentService", "BaobaoDongtaiActivity", "103", babyShareFlag.getBabyShareFlag(), null, null));
                            }else if (bean.getData().getContent().contains("Chatmsgsended")) {
                                Map<String, String> map2 = new HashMap<>();
                                map2.put("chat", "reciver");
                                EventBus.getDefault().post(new MessageEvent("IntentService", "BabyChatFragment",
                                        "4", MWAccessConfig.getCurMWDevModel().getDevId(),map2));//4来新的消息
                            }
                            break;
                        // Types not listed above are parsed and then ignored.
                        default:
                            break;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The callbacks from here to the end only log. They change no state and post no events.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        MyLog.e(" onstate =" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        MyLog.e("getAction =" + gtCmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        MyLog.d("appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        MyLog.d("appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

}
