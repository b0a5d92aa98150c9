/*
 * Supplies Moxy with the view state for SettingPresenter; every getViewState call returns a new
 * SettingView$$State instance.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new SettingView$$State();
    }
}
