/*
 * Gives Moxy the view-state object for SSettingPresenter: each getViewState call builds a fresh
 * SSettingView$$State that records commands for SSettingView.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SSettingPresenter$$ViewStateProvider extends ViewStateProvider {
	public SSettingPresenter$$ViewStateProvider() {
	}

	public MvpViewState<? extends MvpView> getViewState() {
		return new SSettingView$$State();
	}
}
