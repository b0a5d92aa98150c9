/*
 * Hands the MVP library a new PlayerView$$State whenever PlayerPresenter needs a view state to
 * send its commands through.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PlayerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlayerView$$State();
    }
}
