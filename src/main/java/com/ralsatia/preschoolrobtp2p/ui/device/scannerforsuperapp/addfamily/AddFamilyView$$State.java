/*
 * Keeps the view state for AddFamilyView. Each view method wraps its call in a command, records it
 * in mViewCommands, runs it on every attached view and then marks it applied. Because every
 * command uses AddToEndStrategy, recorded commands are kept and later replayed through apply() to
 * views that attach.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.addfamily;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class AddFamilyView$$State extends MvpViewState<AddFamilyView> implements AddFamilyView {

    @Override
    public void navigateToHome() {
        AddFamilyView$$State.NavigateToHomeCommand navigateToHomeCommand = new AddFamilyView$$State.NavigateToHomeCommand();
        // The command is recorded before the check for views, so a call made while no view is
        // attached is kept for replay and returns before afterApply.
        mViewCommands.beforeApply(navigateToHomeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddFamilyView view : mViews) {
            view.navigateToHome();
        }

        mViewCommands.afterApply(navigateToHomeCommand);
    }

    @Override
    public void showMsg(String msg) {
        AddFamilyView$$State.ShowMsgCommand showMsgCommand = new AddFamilyView$$State.ShowMsgCommand(msg);
        mViewCommands.beforeApply(showMsgCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddFamilyView view : mViews) {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(showMsgCommand);
    }

    @Override
    public void showMsg(int msgid) {
        // The int overload needs its own command class, but its tag, "showMsg", is the same as the
        // string version's.
        AddFamilyView$$State.ShowMsg1Command showMsg1Command = new AddFamilyView$$State.ShowMsg1Command(msgid);
        mViewCommands.beforeApply(showMsg1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddFamilyView view : mViews) {
            view.showMsg(msgid);
        }

        mViewCommands.afterApply(showMsg1Command);
    }

    @Override
    public void hideLoading() {
        AddFamilyView$$State.HideLoadingCommand hideLoadingCommand = new AddFamilyView$$State.HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddFamilyView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }


    public class NavigateToHomeCommand extends ViewCommand<AddFamilyView> {
        NavigateToHomeCommand() {
            super("navigateToHome", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddFamilyView mvpView) {
            mvpView.navigateToHome();
        }
    }

    public class ShowMsgCommand extends ViewCommand<AddFamilyView> {

        /**
         * Holds the text so that a replay shows the same message as the first call.
         */
        public final String msg;

        ShowMsgCommand(String msg) {
            super("showMsg", AddToEndStrategy.class);

            this.msg = msg;
        }

        @Override
        public void apply(AddFamilyView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    public class ShowMsg1Command extends ViewCommand<AddFamilyView> {

        public final int msg;

        ShowMsg1Command(int msg) {
            super("showMsg", AddToEndStrategy.class);

            this.msg = msg;
        }

        @Override
        public void apply(AddFamilyView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    public class HideLoadingCommand extends ViewCommand<AddFamilyView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddFamilyView mvpView) {
            mvpView.hideLoading();
        }
    }

}
