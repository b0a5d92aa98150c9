/*
 * Gives the MVP library an AddFamilyView$$State, the object that records and replays view commands
 * for AddFamilyPresenter.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.addfamily;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddFamilyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddFamilyView$$State();
    }
}
