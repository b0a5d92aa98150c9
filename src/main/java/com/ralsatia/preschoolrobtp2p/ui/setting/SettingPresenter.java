/*
 * Sends the three device requests (read config, write one config value, delete device) through the
 * RalsatiaSDK singleton. It receives the replies through ralsatiaFactory, which is registered with
 * the RalsatiaCallback singleton, and forwards them to the view through getViewState().
 * Registration follows the view lifecycle: it is added on first attach, renewed on each attach and
 * removed when the view is destroyed. Each write or delete shows loading, and the matching reply
 * hides it.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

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

public class SettingPresenter extends BasePresenter<SettingView>{

    /**
     * Each reply arrives as a JSON string; error_no "0" is treated as success.
     */
    private IRalsatiaFactory ralsatiaFactory = new IRalsatiaFactory() {

        @Override
        public void getDeviceConfig(String msg) {
            super.getDeviceConfig(msg);
            // The raw JSON is handed to the view unparsed; displayConfig reads the two switch keys
            // from it.
            getViewState().displayConfig(msg);
        }

        @Override
        public void setDeviceConfig(String msg) {
            super.setDeviceConfig(msg);
            // Loading is hidden before the result is checked, so the dialog closes even on an
            // error or bad JSON.
            getViewState().hideLoading();
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // Only failures are reported; on success the switch simply keeps the state the
                // user gave it.
                if (!jsonObject.optString("error_no").equals("0")) {
                    getViewState().showMsg(jsonObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void deleteDevice(String msg) {
            super.deleteDevice(msg);
            getViewState().hideLoading();
            try {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.optString("error_no").equals("0")) {
                    // Only a successful reply closes the screen; any other reply shows error_msg
                    // and keeps it open.
                    getViewState().finish();
                } else {
                    getViewState().showMsg(jsonObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onFirstViewAttach() {
        // Registers the listener the first time any view attaches.
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);
    }

    @Override
    public void attachView(SettingView view) {
        super.attachView(view);
        // Removes the listener and sets it again, so each re-attach starts from a fresh
        // registration of the same object.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);
    }

    @Override
    public void destroyView(SettingView view) {
        // Unregisters before the base class detaches the view, so no reply is routed during
        // teardown.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
        super.destroyView(view);
    }

    /**
     * 获取设备配置
     */
    protected void getDeviceConfig(DeviceBean deviceBean) {
        // The request goes out with an empty configList, and the answer comes back to
        // ralsatiaFactory.getDeviceConfig.
        GetDeviceConfig getDeviceConfig = new GetDeviceConfig();
        getDeviceConfig.userId = Account.getUserId();
        getDeviceConfig.deviceId = deviceBean.getDeviceId();
        getDeviceConfig.deviceTypeId = deviceBean.getDeviceTypeId();
        getDeviceConfig.configList = new ArrayList<>();
        RalsatiaSDK.getInstance().getDeviceConfig(getDeviceConfig);
    }

    /**
     *  发送指令
     */
    protected void sendCmd(String name, String value, DeviceBean deviceBean) {
        // A GetDeviceConfig bean is reused as the write request, carrying a single name/value pair
        // such as night_rest_mode = "1".
        GetDeviceConfig getDeviceConfig = new GetDeviceConfig();
        getDeviceConfig.userId = Account.getUserId();
        getDeviceConfig.deviceId = deviceBean.getDeviceId();
        getDeviceConfig.deviceTypeId = deviceBean.getDeviceTypeId();
        DeviceConfig deviceConfig = new DeviceConfig();
        deviceConfig.name = name;
        deviceConfig.value = value;
        List<DeviceConfig> deviceConfigs = new ArrayList<>();
        deviceConfigs.add(deviceConfig);
        getDeviceConfig.configList = deviceConfigs;
        RalsatiaSDK.getInstance().setDeviceConfig(getDeviceConfig);
        // Loading is shown after the request is sent; ralsatiaFactory.setDeviceConfig hides it.
        getViewState().showLoading();
    }

    /**
     * 删除设备
     */
    protected void deleteDevice(String deviceId) {
        // Deletes by device id and user id; the reply goes to ralsatiaFactory.deleteDevice, which
        // hides loading.
        RalsatiaSDK.getInstance().deleteDevice(deviceId, Account.getUserId());
        getViewState().showLoading();
    }

}
