/*
 * Stands between a presenter and its LoginView instances in Moxy. Each interface method wraps its
 * call and arguments in a command and gives it to the command queue. When views are attached it
 * then calls the method on each one; otherwise the command simply waits in the queue. Every
 * command uses AddToEndStrategy, so each call is appended and the whole history is replayed in
 * order to a view that attaches later.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {
    @Override
    public void loginValidate(String username, String password) {
        // The arguments are captured in the command so the call can be replayed with the same
        // values.
        LoginValidateCommand loginValidateCommand = new LoginValidateCommand(username, password);
        // Queues the command under its strategy before any view sees it, so it is recorded even
        // when no view is attached.
        this.mViewCommands.beforeApply(loginValidateCommand);
        // With no attached views the loop is skipped; the queued command is delivered when a view
        // attaches.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                LoginView view = (LoginView)iterator.next();
                view.loginValidate(username, password);
            }

            // Runs only after delivery to the current views, so the queue learns the command was
            // applied.
            this.mViewCommands.afterApply(loginValidateCommand);
        }
    }

    @Override
    public void showLoading() {
        LoginView$$State.ShowLoadingCommand showLoadingCommand = new LoginView$$State.ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                LoginView view = (LoginView)iterator.next();
                view.showLoading();
            }

            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void hideLoading() {
        LoginView$$State.HideLoadingCommand hideLoadingCommand = new LoginView$$State.HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                LoginView view = (LoginView)iterator.next();
                view.hideLoading();
            }

            this.mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void navigateToHome() {
        LoginView$$State.NavigateToHomeCommand navigateToHomeCommand = new LoginView$$State.NavigateToHomeCommand();
        this.mViewCommands.beforeApply(navigateToHomeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                LoginView view = (LoginView)iterator.next();
                view.navigateToHome();
            }

            this.mViewCommands.afterApply(navigateToHomeCommand);
        }
    }

    @Override
    public void showMsg(String msg) {
        LoginView$$State.ShowMsgCommand showMsgCommand = new LoginView$$State.ShowMsgCommand(msg);
        this.mViewCommands.beforeApply(showMsgCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                LoginView view = (LoginView)iterator.next();
                view.showMsg(msg);
            }

            this.mViewCommands.afterApply(showMsgCommand);
        }
    }

    @Override
    public void showMsg(int msg) {
        LoginView$$State.ShowMsg1Command showMsg1Command = new LoginView$$State.ShowMsg1Command(msg);
        this.mViewCommands.beforeApply(showMsg1Command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                LoginView view = (LoginView)iterator.next();
                view.showMsg(msg);
            }

            this.mViewCommands.afterApply(showMsg1Command);
        }
    }

    /**
     * Shares the tag showMsg with ShowMsgCommand; with append-to-end both are simply queued in
     * order.
     */
    public class ShowMsg1Command extends ViewCommand<LoginView> {
        public final int msg;

        ShowMsg1Command(int msg) {
            // Appending means repeated messages are all kept and replayed, none replacing another.
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        /**
         * Called by the queue when a newly attached view replays this command.
         */
        public void apply(LoginView mvpView) {
            mvpView.showMsg(this.msg);
        }
    }

    public class ShowMsgCommand extends ViewCommand<LoginView> {
        public final String msg;

        ShowMsgCommand(String msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        public void apply(LoginView mvpView) {
            mvpView.showMsg(this.msg);
        }
    }

    public class NavigateToHomeCommand extends ViewCommand<LoginView> {
        NavigateToHomeCommand() {
            // Because this command is appended like the rest, navigation is replayed whenever a
            // view reattaches.
            super("navigateToHome", AddToEndStrategy.class);
        }

        public void apply(LoginView mvpView) {
            mvpView.navigateToHome();
        }
    }

    public class HideLoadingCommand extends ViewCommand<LoginView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        public void apply(LoginView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoginView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        public void apply(LoginView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Keeps both credentials as final fields until the queue drops the command.
     */
    public class LoginValidateCommand extends ViewCommand<LoginView> {
        public final String username;
        public final String password;

        LoginValidateCommand(String username, String password) {
            super("loginValidate", AddToEndStrategy.class);
            this.username = username;
            this.password = password;
        }

        public void apply(LoginView mvpView) {
            mvpView.loginValidate(this.username, this.password);
        }
    }
}
