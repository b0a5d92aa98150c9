/*
 * Records and forwards every EducationView call made by the presenter. Each method wraps its
 * arguments in a matching ViewCommand subclass, passes it to mViewCommands.beforeApply, then calls
 * the same method on each attached view and ends with afterApply. Each command's apply repeats
 * that one call on a single view, which lets the framework replay recorded commands to a view that
 * attaches later. All commands use AddToEndStrategy, which appends them to the command list in
 * call order.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;

import java.util.List;

/**
 * DO NOT MODIFY THIS CODE!
 * THIS IS GENERATED AUTOMATICALLY
 */
public class EducationView$$State extends MvpViewState<EducationView> implements EducationView {

	/**
	 * The message is stored in the command so a replay shows the same text.
	 */
	@Override
	public void showMsg(String message) {
		ShowMsgCommand showMsgCommand = new ShowMsgCommand(message);

		mViewCommands.beforeApply(showMsgCommand);

		// With no attached view the method returns after beforeApply, leaving the command recorded
		// but skipping afterApply.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.showMsg(message);
		}
		mViewCommands.afterApply(showMsgCommand);
	}

	/**
	 * The command name "showMsg" and AddToEndStrategy decide how the command list stores it; apply
	 * replays the call on one view.
	 */
	public class ShowMsgCommand extends ViewCommand<EducationView> {
		public final String msg;

		ShowMsgCommand(String msg) {
			super("showMsg", AddToEndStrategy.class);
			this.msg = msg;
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.showMsg(msg);
		}
	}

	/**
	 * Since showLoading and hideLoading are both appended, a replay runs them in their original
	 * order; for example show, hide, show leaves the view showing loading.
	 */
	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();

		mViewCommands.beforeApply(showLoadingCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.showLoading();
		}
		mViewCommands.afterApply(showLoadingCommand);
	}

	public class ShowLoadingCommand extends ViewCommand<EducationView> {
		ShowLoadingCommand() {
			super("showLoading", AddToEndStrategy.class);
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.showLoading();
		}
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();

		mViewCommands.beforeApply(hideLoadingCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.hideLoading();
		}
		mViewCommands.afterApply(hideLoadingCommand);
	}

	public class HideLoadingCommand extends ViewCommand<EducationView> {
		HideLoadingCommand() {
			super("hideLoading", AddToEndStrategy.class);
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.hideLoading();
		}
	}

	/**
	 * loadFail carries no data; each call appends another command, so three failures replay three
	 * times.
	 */
	@Override
	public void loadFail() {
		LoadFailCommand loadFailCommand = new LoadFailCommand();

		mViewCommands.beforeApply(loadFailCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.loadFail();
		}
		mViewCommands.afterApply(loadFailCommand);
	}

	public class LoadFailCommand extends ViewCommand<EducationView> {
		LoadFailCommand() {
			super("loadFail", AddToEndStrategy.class);
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.loadFail();
		}
	}

	/**
	 * playFail and playSuccess are separate commands, so a replay shows every recorded outcome in
	 * sequence, not only the latest.
	 */
	@Override
	public void playFail() {
		PlayFailCommand playFailCommand = new PlayFailCommand();

		mViewCommands.beforeApply(playFailCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.playFail();
		}
		mViewCommands.afterApply(playFailCommand);
	}

	public class PlayFailCommand extends ViewCommand<EducationView> {
		PlayFailCommand() {
			super("playFail", AddToEndStrategy.class);
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.playFail();
		}
	}

	@Override
	public void playSuccess() {
		PlaySuccessCommand playSuccessCommand = new PlaySuccessCommand();

		mViewCommands.beforeApply(playSuccessCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.playSuccess();
		}
		mViewCommands.afterApply(playSuccessCommand);
	}

	public class PlaySuccessCommand extends ViewCommand<EducationView> {
		PlaySuccessCommand() {
			super("playSuccess", AddToEndStrategy.class);
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.playSuccess();
		}
	}

	@Override
	public void controlFail() {
		ControlFailCommand controlFailCommand = new ControlFailCommand();

		mViewCommands.beforeApply(controlFailCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.controlFail();
		}
		mViewCommands.afterApply(controlFailCommand);
	}

	public class ControlFailCommand extends ViewCommand<EducationView> {
		ControlFailCommand() {
			super("controlFail", AddToEndStrategy.class);
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.controlFail();
		}
	}

	/**
	 * The command keeps the list reference, not a copy, so later edits to that list show up when
	 * it is replayed.
	 */
	@Override
	public void displayContent(List<CatsInfo> list) {
		DisplayContentCommand displayContentCommand = new DisplayContentCommand(list);

		mViewCommands.beforeApply(displayContentCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.displayContent(list);
		}
		mViewCommands.afterApply(displayContentCommand);
	}

	public class DisplayContentCommand extends ViewCommand<EducationView> {
		public final List<CatsInfo> catsList;

		DisplayContentCommand(List<CatsInfo> catsList) {
			super("displayContent", AddToEndStrategy.class);
			this.catsList = catsList;
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.displayContent(catsList);
		}
	}

	@Override
	public void displayHotRecommend(List<ContentsInfo> list) {
		DisplayHotRecommendCommand displayHotRecommendCommand = new DisplayHotRecommendCommand(list);

		mViewCommands.beforeApply(displayHotRecommendCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.displayHotRecommend(list);
		}
		mViewCommands.afterApply(displayHotRecommendCommand);
	}

	/**
	 * Same shape as DisplayAudioCommand; only the name, and so the view method called, differs.
	 */
	public class DisplayHotRecommendCommand extends ViewCommand<EducationView> {
		public final List<ContentsInfo> contents;

		DisplayHotRecommendCommand(List<ContentsInfo> contents) {
			super("displayHotRecommend", AddToEndStrategy.class);
			this.contents = contents;
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.displayHotRecommend(contents);
		}
	}

	/**
	 * The presenter's getAudioInfo may pass null contents here; the command stores and replays
	 * that null as is.
	 */
	@Override
	public void displayAudio(List<ContentsInfo> list) {
		DisplayAudioCommand displayAudioCommand = new DisplayAudioCommand(list);

		mViewCommands.beforeApply(displayAudioCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(EducationView view : mViews) {
			view.displayAudio(list);
		}
		mViewCommands.afterApply(displayAudioCommand);
	}

	public class DisplayAudioCommand extends ViewCommand<EducationView> {
		public final List<ContentsInfo> contents;

		DisplayAudioCommand(List<ContentsInfo> contents) {
			super("displayAudio", AddToEndStrategy.class);
			this.contents = contents;
		}

		@Override
		public void apply(EducationView mvpView) {
			mvpView.displayAudio(contents);
		}
	}
}
