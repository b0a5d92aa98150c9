/*
 * Builds GetDeviceConfig requests from a DeviceBean and the current account's user id, then sends
 * them through RalsatiaSDK. Answers arrive on the ralsatiaFactory listener, which parses the JSON
 * result and drives SettingView through getViewState: it hides the loading dialog, shows messages
 * and finishes the view. sendCmd and deleteDevice show the loading dialog after sending, and the
 * matching setDeviceConfig and deleteDevice callbacks hide it.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import com.arellomobile.mvp.InjectViewState;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.doorbell.DeviceConfig;
import com.belritia.mqttserve.sdk.bean.doorbell.GetDeviceConfig;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends device-config and delete requests through RalsatiaSDK and passes the SDK callbacks on to
 * SettingView.
 */
@InjectViewState
public class SettingPresenter extends BasePresenter<SettingView> {



    @Override
    protected void onFirstViewAttach() {
        // The listener is registered on first attach and removed in onDestroy, so it stays in place
        // while the view is recreated and callbacks stop once the presenter is gone.
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);
    }

    @Override
    public void destroyView(SettingView view) {
        super.destroyView(view);
    }

    @Override
    public void onDestroy() {
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
        super.onDestroy();
    }

    /**
     * Each override calls super first and then reaches the view through getViewState, not through
     * a direct view reference.
     */
    private IRalsatiaFactory ralsatiaFactory = new IRalsatiaFactory(){

        @Override
        public void getDeviceConfig(String config) {
            super.getDeviceConfig(config);
            // The raw config string is passed on without parsing.
            getViewState().displayConfig(config);
        }

        @Override
        public void setDeviceConfig(String result) {
            super.setDeviceConfig(result);
            getViewState().hideLoading();
            try {
                JSONObject resultObject=new JSONObject(result);
                // Success is silent, and only a non-"0" error_no shows a message. A missing
                // error_no reads as "" and counts as a failure, with an empty message. On a parse
                // failure the loading dialog has already been hidden.
                if (!resultObject.optString("error_no").equals("0")){
                    getViewState().showMsg(resultObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void deleteDevice(String result) {
            super.deleteDevice(result);
            getViewState().hideLoading();
            try {
                JSONObject resultObject = new JSONObject(result);
                // An error_no of "0" finishes the view, and any other value shows error_msg
                // instead.
                if (resultObject.optString("error_no").equals("0")){
                    getViewState().finish();
                }else {
                    getViewState().showMsg(resultObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends the request with an empty configList and no loading dialog. The reply arrives in the
     * listener's getDeviceConfig.
     */
    protected void getDeviceConfig(DeviceBean deviceBean){
        GetDeviceConfig getDeviceConfig=new GetDeviceConfig();
        getDeviceConfig.userId= Account.getUserId();
        getDeviceConfig.deviceId=deviceBean.getDeviceId();
        getDeviceConfig.deviceTypeId=deviceBean.getDeviceTypeId();
        getDeviceConfig.configList=new ArrayList<>();
        RalsatiaSDK.getInstance().getDeviceConfig(getDeviceConfig);


    }

    /**
     * Wraps one key/value pair. For example, sendCmd("night_rest_mode", "1", bean) sends a single
     * DeviceConfig named night_rest_mode with the value "1". The loading dialog is shown after the
     * request is handed to the SDK.
     */
    protected void sendCmd(String key,String value,DeviceBean deviceBean){

        GetDeviceConfig getDeviceConfig=new GetDeviceConfig();
        getDeviceConfig.userId= Account.getUserId();
        getDeviceConfig.deviceId=deviceBean.getDeviceId();
        getDeviceConfig.deviceTypeId=deviceBean.getDeviceTypeId();
        List<DeviceConfig> deviceConfigList=new ArrayList<>();
        DeviceConfig deviceConfig=new DeviceConfig();
        deviceConfig.name=key;
        deviceConfig.value=value;
        deviceConfigList.add(deviceConfig);
        getDeviceConfig.configList=deviceConfigList;
        RalsatiaSDK.getInstance().setDeviceConfig(getDeviceConfig);
        getViewState().showLoading();



    }

    /**
     * Sends the delete for the current account's user id, and the result comes back in the
     * listener's deleteDevice.
     */
    protected void deleteDevice(String deviceId){
        String userId= Account.getUserId();
        RalsatiaSDK.getInstance().deleteDevice(deviceId,Account.getUserId());
        getViewState().showLoading();
    }


}
