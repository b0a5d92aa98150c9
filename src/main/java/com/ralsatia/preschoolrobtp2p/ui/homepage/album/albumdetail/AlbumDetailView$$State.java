/*
 * Stands between AlbumDetailPresenter and its views. Each view method wraps its arguments in a
 * command, records it in the command queue and forwards the call to every attached view. Under
 * AddToEndStrategy, each command is appended to the history, which the framework replays to a view
 * that attaches later, so calls made while no view is attached are kept.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class AlbumDetailView$$State
                                                               extends MvpViewState<AlbumDetailView>
                                                               implements AlbumDetailView
{
	/**
	 * Each nested command holds the arguments of one call, and its apply repeats that call on the
	 * given view.
	 */
	public class InitDataCommand extends ViewCommand<AlbumDetailView>
	{
		InitDataCommand()
		{
			super("initData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(AlbumDetailView mvpView)
		{
			mvpView.initData();
		}
	}
	public class LoadDataCommand extends ViewCommand<AlbumDetailView>
	{
		LoadDataCommand()
		{
			super("loadData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}

		@Override
		public void apply(AlbumDetailView mvpView)
		{
			mvpView.loadData();
		}
	}
	public class ShowMsgCommand extends ViewCommand<AlbumDetailView>
	{
		public final java.lang.String msg;
		ShowMsgCommand(java.lang.String msg)
		{
			super("showMsg", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.msg = msg;
		}

		@Override
		public void apply(AlbumDetailView mvpView)
		{
			mvpView.showMsg(msg);
		}
	}
	public class ShowTrackCommand extends ViewCommand<AlbumDetailView>
	{
		public final java.util.List<com.ximalaya.ting.android.opensdk.model.track.Track> tracks;
		ShowTrackCommand(java.util.List<com.ximalaya.ting.android.opensdk.model.track.Track> tracks)
		{
			super("showTrack", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.tracks = tracks;
		}

		@Override
		public void apply(AlbumDetailView mvpView)
		{
			mvpView.showTrack(tracks);
		}
	}
	@Override
	public void initData()
	{
		InitDataCommand command = new InitDataCommand();
		// beforeApply runs even with no view attached, so the command is recorded either way;
		// afterApply runs only after forwarding.
		mViewCommands.beforeApply(command);
		if(mViews != null && !mViews.isEmpty())
		{
			for (AlbumDetailView v:mViews)
			{
				v.initData();
			}
			mViewCommands.afterApply(command);
		}

	}
	@Override
	public void loadData()
	{
		LoadDataCommand command = new LoadDataCommand();
		mViewCommands.beforeApply(command);
		if(mViews != null && !mViews.isEmpty())
		{
			for (AlbumDetailView v:mViews)
			{
				v.loadData();
			}
			mViewCommands.afterApply(command);
		}

	}
	@Override
	public void showMsg(java.lang.String msg)
	{
		ShowMsgCommand command = new ShowMsgCommand(msg);
		mViewCommands.beforeApply(command);
		if(mViews != null && !mViews.isEmpty())
		{
			for (AlbumDetailView v:mViews)
			{
				v.showMsg(msg);
			}
			mViewCommands.afterApply(command);
		}

	}
	@Override
	public void showTrack(java.util.List<com.ximalaya.ting.android.opensdk.model.track.Track> tracks)
	{
		// The tracks list is kept by reference, so a replay hands the same list to showTrack,
		// which appends it.
		ShowTrackCommand command = new ShowTrackCommand(tracks);
		mViewCommands.beforeApply(command);
		if(mViews != null && !mViews.isEmpty())
		{
			for (AlbumDetailView v:mViews)
			{
				v.showTrack(tracks);
			}
			mViewCommands.afterApply(command);
		}

	}
}
