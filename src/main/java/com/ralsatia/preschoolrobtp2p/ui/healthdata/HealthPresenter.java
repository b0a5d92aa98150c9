/*
 * Requests go out through the RalsatiaSDK singleton using the current Account user id. A reply
 * handler parses the JSON, forwards the model when error_no is "0" and otherwise passes error_msg
 * to showMsg. Results go to the view state rather than straight to a view, so they are queued and
 * replayed if no view is attached.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.SubDeviceList;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.profession.DeviceData;
import com.belritia.mqttserve.utils.GsonUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_utils.TimeUtils;

/**
 * Requests health data through RalsatiaSDK and passes parsed replies to the view state. Replies
 * arrive through ralsatiaFactory while it is registered.
 */
@InjectViewState
public class HealthPresenter extends MvpPresenter<HealthView> {


    /**
     * Fixed data id and name sent with every device-data request.
     */
    private static final String DATA_ID = "1d9f11cb51dc4a5e88938a9085cd6f90";
    private static final String DATA_NAME = "体脂";


    /**
     * Kept as one instance so the same reference can be both registered in attachView and removed
     * in destroyView.
     */
    private IRalsatiaFactory ralsatiaFactory = new IRalsatiaFactory() {
        @Override
        public void getFamilyInfo(String msg) {
            super.getFamilyInfo(msg);
            // A parse failure or a reply without error_no throws inside this try and is only
            // printed, so the view receives neither data nor loadFail. The other two handlers
            // behave the same way.
            try {
                FamilyInfo familyInfo = GsonUtils.getSingleBean(msg, FamilyInfo.class);
                if (familyInfo.error_no.equals("0")) {
                    getViewState().disPlayFamily(familyInfo);
                } else {
                    getViewState().showMsg(familyInfo.error_msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getSubDevice(String msg) {
            super.getSubDevice(msg);

            try {
                SubDeviceList subDeviceList = GsonUtils.getSingleBean(msg, SubDeviceList.class);
                if (subDeviceList.error_no.equals("0")) {
                    getViewState().disPlaySubDevice(subDeviceList.list);
                } else {
                    getViewState().showMsg(subDeviceList.error_msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getDeviceData(String msg) {
            super.getDeviceData(msg);
            try {
                DeviceDataInfo deviceDataInfo = GsonUtils.getSingleBean(msg, DeviceDataInfo.class);
                if (deviceDataInfo.error_no.equals("0")) {
                    getViewState().disPlayDeviceData(deviceDataInfo);
                } else {
                    getViewState().showMsg(deviceDataInfo.error_msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void attachView(HealthView view) {
        super.attachView(view);
        // Registers on every attach, so replies reach the view state only between this call and
        // the matching removal in destroyView.
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);
    }

    @Override
    public void destroyView(HealthView view) {
        super.destroyView(view);
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
    }


    protected void getFamilyMember() {
        RalsatiaSDK.getInstance().getFamilyInfo(Account.getUserId());
    }

    protected void getSubDevice(String deviceId) {
        RalsatiaSDK.getInstance().getSubDevice(Account.getUserId(), deviceId);
    }

    /**
     * Asks for the selected sub-device's data, with the parent device id, the fixed data id and
     * name, and a window that ends now.
     */
    protected void getDeviceData(SubDeviceList.DeviceList deviceList, String parentDeviceId) {
        DeviceData deviceData = new DeviceData();
        deviceData.setDeviceId(deviceList.device_id);
        deviceData.setDeviceTypeId(deviceList.device_type_id);
        deviceData.setParentDeviceId(parentDeviceId);
        deviceData.setDataId(DATA_ID);
        deviceData.setDataName(DATA_NAME);

        deviceData.setDataType("0");

        // The window starts seven days back: 7*24*60*60*1000 = 604,800,000 ms, which still fits in
        // an int, so the product does not overflow before it is subtracted from the long current
        // time.
        deviceData.setBeginTime(TimeUtils.dateFormat(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000, ""));
        deviceData.setEndTime(TimeUtils.dateFormat(System.currentTimeMillis(), ""));
        deviceData.setMaxPoint("20");
        RalsatiaSDK.getInstance().getDeviceData(deviceData);
    }

}
