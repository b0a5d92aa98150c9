/*
 * Gives Moxy a new LoginView$$State whenever it needs the view-state object for LoginPresenter.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
