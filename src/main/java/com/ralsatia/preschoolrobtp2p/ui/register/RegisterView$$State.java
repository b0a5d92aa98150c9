/*
 * Stands between RegisterPresenter and any attached RegisterView. Each view method wraps its
 * arguments in a ViewCommand, records it in mViewCommands, then forwards the call to every
 * attached view. When no view is attached the command is only recorded, so the library can replay
 * the queue once a view attaches. Every command uses AddToEndStrategy, so each call is appended
 * and replayed in the order it was made.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class RegisterView$$State extends MvpViewState<RegisterView> implements RegisterView {

    @Override
    public void showMsg(String msg) {
        ShowMsgCommand command = new ShowMsgCommand(msg);
        // beforeApply records the command under its strategy before the view check, so a message
        // sent while the screen is detached is still delivered later.
        this.mViewCommands.beforeApply(command);

        // Returning here skips afterApply, and the recorded command stays queued for the next
        // attach.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.showMsg(msg);
        }

        // afterApply lets the strategy update the queue after the views have run the command.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showMsg(@StringRes int paramInt) {
        // The int overload gets its own command class so the resource id itself is kept for replay
        // instead of resolved text.
        ShowMsg1Command command = new ShowMsg1Command(paramInt);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.showMsg(paramInt);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void getVerifyCode() {
        GetVerifyCodeCommand command = new GetVerifyCodeCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.getVerifyCode();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void getVerifyCodeFail() {
        GetVerifyCodeFailCommand command = new GetVerifyCodeFailCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.getVerifyCodeFail();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.navigateToLogin();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void jumpPage(String jugeKey, Class jumpToWhere) {
        // jugeKey is stored in the command's email field and replayed together with the target
        // class.
        JumpPageCommand command = new JumpPageCommand(jugeKey,jumpToWhere);
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.jumpPage(jugeKey,jumpToWhere);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void shutDown() {
        ShutDownCommand command = new ShutDownCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (RegisterView view : mViews) {
            view.shutDown();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the text so that apply can repeat showMsg(msg) on a view that attaches later.
     */
    public class ShowMsgCommand extends ViewCommand<RegisterView> {
        public final String msg;

        ShowMsgCommand(String msg) {
            // Both showMsg overloads use the tag "showMsg", so the queue cannot tell them apart by
            // tag.
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.showMsg(this.msg);
        }
    }

    /**
     * Replays showMsg with a string resource id, which the view resolves when apply runs.
     */
    public class ShowMsg1Command extends ViewCommand<RegisterView> {
        public final int id;

        ShowMsg1Command(@StringRes int id) {
            super("showMsg", AddToEndStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.showMsg(this.id);
        }
    }

    /**
     * Commands without arguments carry only a tag and a strategy, and apply calls the matching
     * view method again.
     */
    public class ShowLoadingCommand extends ViewCommand<RegisterView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Both loading commands are appended in call order, so a replay ends in whichever loading
     * state was set last.
     */
    public class HideLoadingCommand extends ViewCommand<RegisterView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class GetVerifyCodeCommand extends ViewCommand<RegisterView> {
        GetVerifyCodeCommand() {
            super("getVerifyCode", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.getVerifyCode();
        }
    }

    public class GetVerifyCodeFailCommand extends ViewCommand<RegisterView> {
        GetVerifyCodeFailCommand() {
            super("getVerifyCodeFail", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.getVerifyCodeFail();
        }
    }

    public class NavigateToLoginCommand extends ViewCommand<RegisterView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.navigateToLogin();
        }
    }

    /**
     * Keeps both jumpPage arguments so a replay opens the same target class with the same key.
     */
    public class JumpPageCommand extends ViewCommand<RegisterView> {
        public final String email;
        public final Class clazz;

        JumpPageCommand(String email, Class clazz) {
            super("jumpPage", AddToEndStrategy.class);
            this.email = email;
            this.clazz = clazz;
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.jumpPage(this.email,this.clazz);
        }
    }

    /**
     * shutDown is also appended to the queue, so a view attaching after it was called receives it
     * again on replay.
     */
    public class ShutDownCommand extends ViewCommand<RegisterView> {
        ShutDownCommand() {
            super("shutDown", AddToEndStrategy.class);
        }

        @Override
        public void apply(RegisterView mvpView) {
            mvpView.shutDown();
        }
    }
}
