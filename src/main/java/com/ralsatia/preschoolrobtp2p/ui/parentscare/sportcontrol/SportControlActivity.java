/*
 * Lets a parent steer a connected device from two direction pads, one for body movement and one
 * for the head, plus buttons for return-to-charger and head reset. Each pad's listener turns a
 * direction into a command string, and every command follows the same path: a network check, then
 * an MQTT connection check, then a message to mControlhandler that shows the command on screen,
 * then publication through RalsatiaSDK. The activity registers as a PRClien observer in onCreate
 * and releases it in onDestroy, reacting to its events in notify.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IObserver so PRClien can push connection and status events into notify while this
 * screen is alive.
 */
public class SportControlActivity extends MvpAppCompatActivity implements IObserver {

    /**
     * Message code handled by mControlhandler; the send methods use it to show the last command in
     * mMessageText.
     */
    private final static int REFRESH_TEXT_VIEW = 1;

    @BindView(com.evvovan.www.loye.R.id.item_circle_image7)
    DirectControlCiclrImageView mSportImg;
    @BindView(com.evvovan.www.loye.R.id.btn_009)
    TextView mMessageText;
    @BindView(com.evvovan.www.loye.R.id.converse_call_time)
    DirectControlCiclrImageView mHeadImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_control_layout);
        ButterKnife.bind(this);
        initView();
        // The observer is registered before initClient and initUserStateListen, so events raised
        // while the client starts can already reach notify; onDestroy undoes the three calls in
        // the same order.
        if(PRClien.getInstance()!=null){
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPause(this);
    }

    private void initView(){
        // Both pads share one view class and receive different values for initDataView; only the
        // attached listener decides which command family is sent.
        mSportImg.initDataView(2);
        mSportImg.setListener(new SportControlListener());

        mHeadImg.initDataView(1);
        mHeadImg.setListener(new HeadControlListener());

        // When head control is unsupported the head pad is hidden, so its listener cannot fire;
        // the head reset button stays visible.
        if(!UnitUtil.isSupportHead())
            mHeadImg.setVisibility(View.GONE);
    }

    private class SportControlListener  implements DirectControlCiclrImageView.PublishListener{

        // 运动控制命令
        @Override
        public void publishToDevice(int direction) {
            // An exception from building or sending the command is caught here, so it does not
            // propagate into the pad's touch handling.
            try {
                sendDeviceSportCmd(direction);
            } catch (Exception e){

            }
        }

        @Override
        public void stopPublishtoDevice() {
            // Releasing either pad sends the same "stop" string, so the device gets no hint of
            // which motion to halt.
            String cmd = "stop";
            sendDeviceCmd(cmd);
        }
    }

    private class HeadControlListener implements DirectControlCiclrImageView.PublishListener{

        // 头部控制命令
        @Override
        public void publishToDevice(int direction) {
            try {
                // Head mapping differs from the body mapping: front and behind become up and down.
                sendDeviceHeadCmd(direction);
            } catch (Exception e){

            }

        }

        @Override
        public void stopPublishtoDevice() {
            String cmd = "stop";
            sendDeviceCmd(cmd);
        }
    }

    @Override
    public void onBackPressed() {
        // finish is requested before the default back handling, which would also finish the
        // activity.
        finish();
        super.onBackPressed();
    }

    /**
     * The two device buttons go through sendDeviceCmd with fixed strings; the back image button
     * only closes the screen.
     */
    @OnClick({R.id.back_charge_battery_btn, R.id.back_origin_btn, R.id.back_img_btn})
    public void onClick(View view) {
        if(view.getId() == R.id.back_charge_battery_btn) {// 回到充电桩
            String cmd = "movetocharge";
            sendDeviceCmd(cmd);
        } else if(view.getId() == R.id.back_origin_btn) {// 头回到初始位置
            String cmd = "headtoinit";
            sendDeviceCmd(cmd);
        } else if (view.getId() == R.id.back_img_btn){
            finish();
        }
    }

    /**
     * @param direction 运动方向
     */
    private void sendDeviceSportCmd(int direction){
        // Starts empty, so a direction matching none of the four cases leaves cmd as "" and that
        // value still continues down the send path.
        String cmd = "";
        switch (direction) {
            case DirectControlCiclrImageView.Direction.TO_FRONT:
                cmd = "movetofront";
                break;
            case DirectControlCiclrImageView.Direction.TO_RIGHT:
                cmd = "movetoright";
                break;
            case DirectControlCiclrImageView.Direction.TO_BEHIND:
                cmd = "movetobehind";
                break;
            case DirectControlCiclrImageView.Direction.TO_LEFT:
                cmd = "movetoleft";
                break;

        }

        // No network: toast and return before anything is queued or published.
        if(!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())){
            ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
            return ;
        }

        // With the network up but the MQTT session down, the command is dropped, a reconnect is
        // started and the user is told; the tap must be repeated once connected.
        if(RalsatiaSDK.getInstance().isConnected()){

            // The display update is queued before publishing, so the label shows the command even
            // if the publish call then throws.
            if(mControlhandler!=null){
                Message message = mControlhandler.obtainMessage();
                message.what = REFRESH_TEXT_VIEW;
                message.arg1 = 0;
                message.obj = cmd;
                mControlhandler.sendMessage(message);

            }
            // The same command string fills the last three arguments, addressed to the account's
            // current user and device ids.
            RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), cmd,cmd,cmd );
        }else{
            ReconnectionMqtt.getInstance().connectMqttServer();
            ToastUtils.showToast(this, R.string.msg_family_network_exception);
        }
    }

    /**
     * @param direction  头部方向
     */
    private void sendDeviceHeadCmd(int direction) {
        // Same flow as sendDeviceSportCmd with head strings; for example TO_FRONT yields
        // "headtoup" and TO_BEHIND "headtodown".
        String cmd = "";
        switch (direction) {
            case DirectControlCiclrImageView.Direction.TO_FRONT:
                cmd = "headtoup";
                break;
            case DirectControlCiclrImageView.Direction.TO_RIGHT:
                cmd = "headtoright";
                break;
            case DirectControlCiclrImageView.Direction.TO_BEHIND:
                cmd = "headtodown";
                break;
            case DirectControlCiclrImageView.Direction.TO_LEFT:
                cmd = "headtoleft";
                break;

        }

        if(!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())){
            ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
            return ;
        }

        if(RalsatiaSDK.getInstance().isConnected()){

            if(mControlhandler!=null){
                Message message = mControlhandler.obtainMessage();
                message.what = REFRESH_TEXT_VIEW;
                message.arg1 = 0;
                message.obj = cmd;
                mControlhandler.sendMessage(message);

            }
            RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), cmd,cmd,cmd );
        }else{
            ReconnectionMqtt.getInstance().connectMqttServer();
            ToastUtils.showToast(this, R.string.msg_family_network_exception);
        }

    }

    /**
     * @param cmd 发送的命令
     */
    private void sendDeviceCmd(String cmd) {

        // Shared by the stop, charge and head-reset actions; identical checks to the direction
        // senders, without the mapping step.
        if(!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())){
            ToastUtils.showToast(this, R.string.family_get_rembind_thing_fail_network_text);
            return ;
        }

        if(RalsatiaSDK.getInstance().isConnected()){

            if(mControlhandler!=null){
                Message message = mControlhandler.obtainMessage();
                message.what = REFRESH_TEXT_VIEW;
                message.arg1 = 0;
                message.obj = cmd;
                mControlhandler.sendMessage(message);

            }
            RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(), Account.getDeviceId(), cmd,cmd,cmd );
        }else{
            ReconnectionMqtt.getInstance().connectMqttServer();
            ToastUtils.showToast(this, R.string.msg_family_network_exception);
        }
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
         if(iEvent == 8210){
            String strRet = aData.toString();
            if (strRet != null) {
                try {
                    // A parse failure of the event text is printed and otherwise ignored.
                    JSONObject jsonObject = new JSONObject(strRet);
                    if (jsonObject.optString("error_no").equals("0")) { // 状态成功
                    }
                    else if (jsonObject.optString("error_no").equals("5")) { // 设备离线
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        else if (iEvent == 258) {
            // Events 258 and 263 both show connect_fail, 259 shows the network-unavailable toast
            // and 262 closes the screen; any other event is ignored.
            ToastUtils.showToast(this, R.string.connect_fail);
        }
        else if (iEvent == 259) {
            ToastUtils.showToast(this, R.string.msg_family_network_unavailable);
        }
        else if (iEvent == 263) { // 异地登录

            ToastUtils.showToast(this, R.string.connect_fail);
        }else if (iEvent == 262) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if(PRClien.getInstance()!=null){
            // Unregistering first keeps events from reaching this activity while the client is
            // being released.
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
        super.onDestroy();
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, the main
     * thread for an Activity, so handleMessage may update mMessageText directly.
     */
    Handler mControlhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Object data = msg.obj;
            switch (what) {

                case REFRESH_TEXT_VIEW:
                    // obj carries the command string, which may be empty.
                    if(data != null){
                        mMessageText.setText(data.toString());
                    }
                    break;

                default:
                    break;
            }
        }
    };


}
