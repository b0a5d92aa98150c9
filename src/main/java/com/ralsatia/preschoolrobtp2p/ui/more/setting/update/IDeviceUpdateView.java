/*
 * Defines the four calls a presenter can make on this view; IDeviceUpdateView$$State records and
 * replays them.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import com.arellomobile.mvp.MvpView;

public interface IDeviceUpdateView extends MvpView {

    void setData(UpdateMission updateMission);

    void notifyDateChange();

    void showLoading();

    void hideLoading();

}
