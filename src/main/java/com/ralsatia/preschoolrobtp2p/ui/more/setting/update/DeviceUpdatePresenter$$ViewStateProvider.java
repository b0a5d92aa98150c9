/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * IDeviceUpdateView$$State, which Moxy uses to hold view commands.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeviceUpdatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IDeviceUpdateView$$State();
    }

}
