/*
 * Starts one of three camera sessions for a device through RalsatiaSDK and turns the SDK's JSON
 * replies into view commands. Each start method stores the caller's type and sends a request
 * carrying the current user id and the device's ids. Replies arrive through a listener that
 * attachView registers with RalsatiaCallback and destroyView removes, so parseJson runs only
 * between those calls. parseJson then either tells the view to start the call with the stored type
 * or shows the error message.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.doorbell.BaseMqttRequest;
import com.belritia.mqttserve.sdk.bean.doorbell.OpenCameraAudio;
import com.belritia.mqttserve.sdk.bean.ipcamera.BaseIpcamera;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VideoMonitorPresenter
 */
    @InjectViewState
public class VideoMonitorPresenter extends MvpPresenter<VideoMonitorView> {

    /**
     * Type from the most recent start call, shared by all three reply kinds. A reply that arrives
     * before any start call passes -1 to startCall.
     */
    private int videoType = -1;
    /**
     * Each override keeps the base behaviour and then parses the reply the same way. A reply
     * therefore does not say which of the three requests it answers.
     */
    private IRalsatiaFactory ralsatiaFactory = new IRalsatiaFactory() {

        @Override
        public void startWatchCamera(String message) {
            super.startWatchCamera(message);
            parseJson(message);
        }

        @Override
        public void openCameraAudio(String message) {
            super.openCameraAudio(message);
            parseJson(message);
        }

        @Override
        public void videoCall(String message) {
            super.videoCall(message);
            parseJson(message);
        }

    };

    @Override
    public void attachView(VideoMonitorView view) {
        super.attachView(view);
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);
    }

    @Override
    public void destroyView(VideoMonitorView view) {
        super.destroyView(view);
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
    }

    /**
     * 启动视频监控
     *
     * @param deviceBean
     */
    protected void startVoideoMonitor(DeviceBean deviceBean, int type) {
        videoType = type;
        BaseMqttRequest baseMqttRequest = new BaseMqttRequest();
        baseMqttRequest.userId = Account.getUserId();
        baseMqttRequest.deviceId = deviceBean.getDeviceId();
        baseMqttRequest.deviceTypeId = deviceBean.getDeviceTypeId();
        RalsatiaSDK.getInstance().startWatchCamera(baseMqttRequest);
    }

    /**
     * 启动视频对讲
     *
     * @param deviceBean
     */
    protected void startVideoVoice(DeviceBean deviceBean, int type) {
        videoType = type;
        OpenCameraAudio cameraAudio = new OpenCameraAudio();
        cameraAudio.userId = Account.getUserId();
        cameraAudio.deviceId = deviceBean.getDeviceId();
        cameraAudio.deviceTypeId = deviceBean.getDeviceTypeId();
        cameraAudio.avServerUid = "";
        RalsatiaSDK.getInstance().openCameraAudio(cameraAudio);
    }

    /**
     * 启动视频通话
     *
     * @param deviceBean
     */
    protected void startVideoCall(DeviceBean deviceBean, int type) {
        videoType = type;
        BaseIpcamera ipcamera = new BaseIpcamera();
        ipcamera.userId = Account.getUserId();
        ipcamera.deviceId = deviceBean.getDeviceId();
        ipcamera.deviceTypeId = deviceBean.getDeviceTypeId();
        RalsatiaSDK.getInstance().videoCall(ipcamera);
    }

    /**
     * 解析json
     *
     * @param message
     */
    private void parseJson(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // optString returns an empty string for a missing key. A reply without error_no
            // therefore counts as a failure and shows its error_msg, which may also be empty.
            String error_no = jsonObject.optString("error_no");
            String error_msg = jsonObject.optString("error_msg");
            if (error_no.equals("0")) {
                getViewState().startCall(videoType);
            } else {
                getViewState().showMsg(error_msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
