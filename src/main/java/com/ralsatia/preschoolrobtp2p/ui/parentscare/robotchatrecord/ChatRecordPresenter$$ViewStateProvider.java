/*
 * Gives ChatRecordPresenter a new ChatRecordView$$State, the object through which Moxy routes and
 * replays the presenter's view commands.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class ChatRecordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatRecordView$$State();
    }
}
