/*
 * Supplies the register screen's view state, so presenter calls on the view go through
 * RegisterView$$State, which queues them for replay.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RegisterPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegisterView$$State();
    }
}
