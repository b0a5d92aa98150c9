/*
 * Presenter for IDeviceUpdateView, with its view state injected through @InjectViewState.
 * checkVersion, called by the activity at start and on retry, asks dao for the current user's
 * device list under the "user_device" key. onFirstViewAttach adds nothing beyond BasePresenter.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import com.arellomobile.mvp.InjectViewState;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;

import java.util.List;

@InjectViewState
public class DeviceUpdatePresenter extends BasePresenter<IDeviceUpdateView> {
    private DeviceRepository dao;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    private List<DeviceBean> getLocalDeviceData(){
        return dao.queryListDevice(Account.getUserId(), "user_device");
    }

    public void checkVersion(){
        getLocalDeviceData();
    }
}
