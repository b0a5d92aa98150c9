/*
 * Supplies Moxy with a new VideoMonitorView$$State, the buffer through which VideoMonitorPresenter
 * sends commands to its view.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Generated ViewStateProvider
 */
public class VideoMonitorPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new VideoMonitorView$$State();
	}
}
