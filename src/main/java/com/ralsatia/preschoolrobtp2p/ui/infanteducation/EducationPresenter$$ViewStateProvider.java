package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * DO NOT MODIFY THIS CODE!
 * THIS IS GENERATED AUTOMATICALLY
 */
public class EducationPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// Each call yields a new EducationView$$State, which Moxy uses as this presenter's view
		// state.
		return new EducationView$$State();
	}
}
