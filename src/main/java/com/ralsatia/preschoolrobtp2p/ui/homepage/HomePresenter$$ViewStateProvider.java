/*
 * Gives HomePresenter its view state: every call to getViewState creates a new HomeIView$$State,
 * through which the presenter's commands reach HomeIView.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class HomePresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		    return new com.ralsatia.preschoolrobtp2p.ui.homepage.HomeIView$$State();
	}
}
