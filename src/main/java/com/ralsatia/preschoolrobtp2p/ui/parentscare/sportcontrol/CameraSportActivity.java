/*
 * Turns a circular direction pad into movement commands for a remote device. onCreate inflates the
 * layout, binds the pad view, loads its blue colour set, installs a SportControlListener and
 * registers this activity as an observer of the PRClien singleton; onDestroy undoes that
 * registration and releases the client. While the pad is held, the listener maps each direction to
 * a command string and sends it through the RalsatiaSDK singleton, but only when both the network
 * and the SDK connection are up; releasing the pad sends "stop". Status callbacks from PRClien
 * arrive in notify and become toasts or close the screen.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.belritia.mqttserve.RalsatiaSDK;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraSportActivity extends MvpAppCompatActivity implements IObserver {
    /**
     * Pad view that reports presses; it has to be bound before initView touches it, which is why
     * ButterKnife.bind comes before initView in onCreate.
     */
    @BindView(R.id.item_circle_image7)
    DirectControlCiclrImageView mSportImg;

    /**
     * Message code under which every send method posts the outgoing command name to
     * mControlhandler, with the name in obj.
     */
    private static final int REFRESH_TEXT_VIEW = 1;

    /**
     * Created during construction, so it uses the looper of the thread that built the activity; it
     * receives each outgoing command name under REFRESH_TEXT_VIEW, and other codes fall through
     * untouched.
     */
    Handler mControlhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_TEXT_VIEW:
                    String txt = (String) msg.obj;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_camera_sport_layout);
        // The layout must already be set so the pad view can be found in it.
        ButterKnife.bind(this);
        initView();
        // Registration, client start and user-state listening run in this order and are undone in
        // onDestroy; if the singleton is null none of them happen and notify is never called.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics use the simple class name as the page name, and onPageStart/onPageEnd are
        // paired with onResume/onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        // Colour type 2 selects the blue bitmap set; the SportControlListener makes presses send
        // movement commands rather than head commands.
        mSportImg.initDataView(2);
        mSportImg.setListener(new SportControlListener());
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Alternative listener that maps the same four directions to head commands and sends the same
     * "stop" on release.
     */
    private class HeadControlListener implements DirectControlCiclrImageView.PublishListener {
        @Override
        public void publishToDevice(int direction) {
            // Any exception from sending is caught here, so it cannot escape into the pad's timer
            // thread.
            try {
                sendDeviceHeadCmd(direction);
            } catch (Exception e) {
            }
        }

        @Override
        public void stopPublishtoDevice() {
            String cmdName = "stop";
            sendDeviceCmd(cmdName);
        }
    }

    /**
     * Listener installed by initView: each timer tick of a held direction becomes a movement
     * command, and release becomes "stop".
     */
    private class SportControlListener implements DirectControlCiclrImageView.PublishListener {
        @Override
        public void publishToDevice(int direction) {
            // publishToDevice runs on the pad's Timer thread, and an exception escaping a
            // TimerTask would end that thread and stop all further repeats for this press.
            try {
                sendDeviceSportCmd(direction);
            } catch (Exception e) {
            } finally {
            }
        }

        @Override
        public void stopPublishtoDevice() {
            String cmdName = "stop";
            sendDeviceCmd(cmdName);
        }
    }

    /**
     * Maps a pad direction to a movement command, e.g. Direction.TO_RIGHT (2) gives "movetoright";
     * any other value, such as 0 for the exact centre, leaves cmdName empty, and that empty string
     * still goes through the checks below.
     */
    private void sendDeviceSportCmd(int direction) {
        String cmdName = "";
        switch (direction) {
            case DirectControlCiclrImageView.Direction.TO_FRONT:
                cmdName = "movetofront";
                break;
            case DirectControlCiclrImageView.Direction.TO_RIGHT:
                cmdName = "movetoright";
                break;
            case DirectControlCiclrImageView.Direction.TO_BEHIND:
                cmdName = "movetobehind";
                break;
            case DirectControlCiclrImageView.Direction.TO_LEFT:
                cmdName = "movetoleft";
                break;
        }

        // Two gates: with no network only a network-failure toast is shown; with network but no
        // SDK connection a reconnect is started, a different toast is shown, and this command is
        // dropped rather than queued.
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            if (RalsatiaSDK.getInstance().isConnected()) {
                if (null != mControlhandler) {
                    // The command name is posted to the handler before it is published to the
                    // device.
                    Message message = mControlhandler.obtainMessage();
                    message.what = REFRESH_TEXT_VIEW;
                    message.arg1 = 0;
                    message.obj = cmdName;
                    mControlhandler.sendMessage(message);
                }
                // The same command string fills the last three arguments; the user and device ids
                // come from Account.
                RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), cmdName, cmdName, cmdName);
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_exception);
            }
        } else {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.family_get_rembind_thing_fail_network_text);
        }
    }

    /**
     * Same flow as sendDeviceSportCmd, but front and behind become "headtoup" and "headtodown",
     * and the sideways directions become head turns.
     */
    private void sendDeviceHeadCmd(int direction) {
        String cmdName = "";
        switch (direction) {
            case DirectControlCiclrImageView.Direction.TO_FRONT:
                cmdName = "headtoup";
                break;
            case DirectControlCiclrImageView.Direction.TO_RIGHT:
                cmdName = "headtoright";
                break;
            case DirectControlCiclrImageView.Direction.TO_BEHIND:
                cmdName = "headtodown";
                break;
            case DirectControlCiclrImageView.Direction.TO_LEFT:
                cmdName = "headtoleft";
                break;
        }

        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            if (RalsatiaSDK.getInstance().isConnected()) {
                if (null != mControlhandler) {
                    Message message = mControlhandler.obtainMessage();
                    message.what = REFRESH_TEXT_VIEW;
                    message.arg1 = 0;
                    message.obj = cmdName;
                    mControlhandler.sendMessage(message);
                }
                RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), cmdName, cmdName, cmdName);
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_exception);
            }
        } else {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.family_get_rembind_thing_fail_network_text);
        }
    }

    /**
     * Sends a fixed command name through the same network and connection gates; both listeners use
     * it for "stop".
     */
    private void sendDeviceCmd(String cmdName) {
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            if (RalsatiaSDK.getInstance().isConnected()) {
                if (null != mControlhandler) {
                    Message message = mControlhandler.obtainMessage();
                    message.what = REFRESH_TEXT_VIEW;
                    message.arg1 = 0;
                    message.obj = cmdName;
                    mControlhandler.sendMessage(message);
                }

                RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), cmdName, cmdName, cmdName);
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
                ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_exception);
            }
        } else {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.family_get_rembind_thing_fail_network_text);
        }
    }


    /**
     * Dispatches PRClien callbacks by message type. For type 8210 aData is parsed as a JSON
     * string: error_no "5" shows the device_is_right_now string, and any other value, including
     * "0", shows the payload's own error_msg. Types 258 and 263 show connect_fail, 259 shows
     * network unavailable, and 262 closes the screen; 257 and unknown types change nothing.
     */
    @Override
    public void notify(int nMessageType, int subjectCode, Object aData) {
        if (8210 == nMessageType) {
            String value = aData.toString();
            if (null != value) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    // optString returns "" when error_no is missing, which leads to the last
                    // branch; getString there throws JSONException if error_msg is absent, and
                    // that exception is caught and printed.
                    if (jsonObject.optString("error_no").equals("0")) {
                        ToastUtils.showToast(this, jsonObject.getString("error_msg"));
                    } else if (jsonObject.optString("error_no").equals("5")) {
                        ToastUtils.showToast(this, getString(com.ralsatia.preschoolrobtp2p.R.string.device_is_right_now));
                    } else {
                        ToastUtils.showToast(this, jsonObject.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (257 == nMessageType) {
        } else if (258 == nMessageType) {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
        } else if (259 == nMessageType) {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.msg_family_network_unavailable);
        } else if (263 == nMessageType) {
            ToastUtils.showToast(this, com.ralsatia.preschoolrobtp2p.R.string.connect_fail);
        } else if (262 == nMessageType) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: the observer is removed, then the client and the user-state listener
        // are released, all before the framework teardown in super.onDestroy.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();
    }
}
