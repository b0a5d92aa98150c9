/*
 * Gives Moxy a new BookInfoView$$State each time a view state is requested for BookInfoPresenter.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BookInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BookInfoView$$State();
    }
}
