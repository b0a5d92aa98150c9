/*
 * Supplies the presenter's view state: each call to getViewState returns a new
 * AlbumListIView$$State, which queues and forwards view calls.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AlbumListPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AlbumListIView$$State();
    }
}
