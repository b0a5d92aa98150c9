/*
 * Supplies HealthPresenter's view state, returning a new HealthView$$State on each call.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class HealthPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HealthView$$State();
    }
}
