/*
 * Calls a health presenter makes on its view: a message, a load failure, and the results of the
 * sub-device, device-data and family-member requests.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.SubDeviceList;

import java.util.List;

public interface HealthView extends MvpView {

    void showMsg(String msg);

    void loadFail();

    void disPlayFamily(FamilyInfo familyInfo);

    void disPlaySubDevice(List<SubDeviceList.DeviceList> subList);

    void disPlayDeviceData(DeviceDataInfo deviceDataInfo);
}
