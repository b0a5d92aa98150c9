/*
 * Moxy provider that gives BookHistoryPresenter a fresh BookHistoryView$$State on every call. That
 * state queues view commands and replays them to attached views.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BookHistoryPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BookHistoryView$$State();
    }
}
