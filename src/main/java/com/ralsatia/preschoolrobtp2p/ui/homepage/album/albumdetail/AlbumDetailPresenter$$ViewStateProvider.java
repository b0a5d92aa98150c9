/*
 * Gives AlbumDetailPresenter its view state: every call creates a new AlbumDetailView$$State,
 * which records the presenter's commands and relays them to AlbumDetailView.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AlbumDetailPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		    return new com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail.AlbumDetailView$$State();
	}
}
