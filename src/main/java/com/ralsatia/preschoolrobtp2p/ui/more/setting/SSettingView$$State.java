/*
 * Sits between SSettingPresenter and its attached views. Each showMsg call is wrapped in a command
 * object, recorded in the command queue, and then forwarded to every attached view. A view that
 * attaches later receives the recorded commands through each command's apply.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

public class SSettingView$$State extends MvpViewState<SSettingView> implements SSettingView {
	public SSettingView$$State() {
	}

	public void showMsg(String msg) {
		SSettingView$$State.ShowMsgCommand showMsgCommand = new SSettingView$$State.ShowMsgCommand(msg);
		// The command is recorded before the view check, so the message is kept even when no view
		// is attached; afterApply runs only after the message has reached the views.
		this.mViewCommands.beforeApply(showMsgCommand);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator viewIterator = this.mViews.iterator();

			while(viewIterator.hasNext()) {
				SSettingView mView = (SSettingView)viewIterator.next();
				mView.showMsg(msg);
			}

			this.mViewCommands.afterApply(showMsgCommand);
		}
	}

	public void showMsg(int Res) {
		SSettingView$$State.ShowMsg1Command showMsgCommand = new SSettingView$$State.ShowMsg1Command(Res);
		this.mViewCommands.beforeApply(showMsgCommand);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator viewIterator = this.mViews.iterator();

			while(viewIterator.hasNext()) {
				SSettingView mView = (SSettingView)viewIterator.next();
				mView.showMsg(Res);
			}

			this.mViewCommands.afterApply(showMsgCommand);
		}
	}

	public class ShowMsg1Command extends ViewCommand<SSettingView> {
		public final int Res;

		ShowMsg1Command(int Res) {
			// Both commands share the tag showMsg, and AddToEndStrategy appends each one to the
			// end of the queue, so every message is kept for replay.
			super("showMsg", AddToEndStrategy.class);
			this.Res = Res;
		}

		public void apply(SSettingView mvpView) {
			mvpView.showMsg(this.Res);
		}
	}

	public class ShowMsgCommand extends ViewCommand<SSettingView> {
		public final String msg;

		ShowMsgCommand(String msg) {
			super("showMsg", AddToEndStrategy.class);
			this.msg = msg;
		}

		public void apply(SSettingView mvpView) {
			mvpView.showMsg(this.msg);
		}
	}
}
