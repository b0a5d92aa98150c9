/*
 * Records every PCenterView call the presenter makes and forwards it to the views currently
 * attached. Each method wraps its arguments in a ViewCommand, passes it to
 * mViewCommands.beforeApply, calls the same method on each view in mViews, then calls afterApply.
 * When no view is attached, the method returns right after beforeApply, so the command is only
 * queued. Every command uses AddToEndStrategy, which appends it to the queue so it can be replayed
 * through apply() when a view attaches.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.personalcenter;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implements PCenterView itself, so the presenter can call view methods on it as if it were the
 * screen.
 */
public class PCenterView$$State extends MvpViewState<PCenterView> implements PCenterView
{
    @Override
    public void showMsg(String msg)
    {
        // Queuing comes first, so the message is kept even when no view is attached yet.
        ShowMsgCommand showMsgCommand = new ShowMsgCommand(msg);
        mViewCommands.beforeApply(showMsgCommand);

        // With no views, afterApply is skipped and the queued command waits to be replayed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call, not just one.
        for(PCenterView view : mViews)
        {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(showMsgCommand);
    }

    @Override
    public void showPhoneNum(String phoneNum)
    {
        // Each call adds another command rather than replacing the earlier one, so repeated
        // getUserInfo calls queue several.
        ShowPhoneNumCommand showPhoneNumCommand = new ShowPhoneNumCommand(phoneNum);
        mViewCommands.beforeApply(showPhoneNumCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.showPhoneNum(phoneNum);
        }

        mViewCommands.afterApply(showPhoneNumCommand);
    }

    @Override
    public void showName(String name)
    {
        // Sent both by getUserInfo and after a successful name update, so a later view replays the
        // values in the order they were sent.
        ShowNameCommand showNameCommand = new ShowNameCommand(name);
        mViewCommands.beforeApply(showNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.showName(name);
        }

        mViewCommands.afterApply(showNameCommand);
    }

    @Override
    public void showNickName(String nickName)
    {
        ShowNickNameCommand showNickNameCommand = new ShowNickNameCommand(nickName);
        mViewCommands.beforeApply(showNickNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.showNickName(nickName);
        }

        mViewCommands.afterApply(showNickNameCommand);
    }

    @Override
    public void refreshHeadPic(String headPicUrl)
    {
        // The URL is either the stored head picture from getUserInfo or prefix plus key after an
        // upload.
        RefreshHeadPicCommand refreshHeadPicCommand = new RefreshHeadPicCommand(headPicUrl);
        mViewCommands.beforeApply(refreshHeadPicCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.refreshHeadPic(headPicUrl);
        }

        mViewCommands.afterApply(refreshHeadPicCommand);
    }

    @Override
    public void showLoading()
    {
        // Loading commands are queued like the others, so a view attaching later replays show and
        // stop in the order they were issued.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void stopLoading()
    {
        StopLoadingCommand stopLoadingCommand = new StopLoadingCommand();
        mViewCommands.beforeApply(stopLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.stopLoading();
        }

        mViewCommands.afterApply(stopLoadingCommand);
    }

    @Override
    public void showMsg(int resid)
    {
        // Resource-id messages come from validation failures and server errors in the presenter.
        ShowMsg1Command showMsg1Command = new ShowMsg1Command(resid);
        mViewCommands.beforeApply(showMsg1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.showMsg(resid);
        }

        mViewCommands.afterApply(showMsg1Command);
    }

    @Override
    public void finishSelf()
    {
        // Issued after a successful name or nickname update.
        FinishSelfCommand finishSelfCommand = new FinishSelfCommand();
        mViewCommands.beforeApply(finishSelfCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.finishSelf();
        }

        mViewCommands.afterApply(finishSelfCommand);
    }

    @Override
    public void finishSelfLogout()
    {
        // Issued only from a successful logout response.
        FinishSelfLogoutCommand finishSelfLogoutCommand = new FinishSelfLogoutCommand();
        mViewCommands.beforeApply(finishSelfLogoutCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.finishSelfLogout();
        }

        mViewCommands.afterApply(finishSelfLogoutCommand);
    }

    @Override
    public void tokenInvalid()
    {
        // Issued when the config or update request returns code "122".
        TokenInvalidCommand tokenInvalidCommand = new TokenInvalidCommand();
        mViewCommands.beforeApply(tokenInvalidCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PCenterView view : mViews)
        {
            view.tokenInvalid();
        }

        mViewCommands.afterApply(tokenInvalidCommand);
    }

    /**
     * Holds the message so the call can be replayed to a view that attaches after it was issued.
     */
    public class ShowMsgCommand extends ViewCommand<PCenterView> {
        public final String msg;

        ShowMsgCommand(String msg) {
            // The tag is the view method name, and the strategy class decides where the command
            // sits in the queue.
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    public class ShowPhoneNumCommand extends ViewCommand<PCenterView> {
        public final String phoneNum;

        ShowPhoneNumCommand(String phoneNum) {
            super("showPhoneNum", AddToEndStrategy.class);
            this.phoneNum = phoneNum;
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.showPhoneNum(phoneNum);
        }
    }

    public class ShowNameCommand extends ViewCommand<PCenterView> {
        public final String name;

        ShowNameCommand(String name) {
            super("showName", AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.showName(name);
        }
    }

    public class ShowNickNameCommand extends ViewCommand<PCenterView> {
        public final String nickName;

        ShowNickNameCommand(String nickName) {
            super("showNickName", AddToEndStrategy.class);
            this.nickName = nickName;
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.showNickName(nickName);
        }
    }

    public class RefreshHeadPicCommand extends ViewCommand<PCenterView> {
        /**
         * Carries the full picture address passed to refreshHeadPic.
         */
        public final String url;

        RefreshHeadPicCommand(String url) {
            super("refreshHeadPic", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.refreshHeadPic(url);
        }
    }

    /**
     * Commands without arguments carry only a tag and a strategy.
     */
    public class ShowLoadingCommand extends ViewCommand<PCenterView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.showLoading();
        }
    }

    public class StopLoadingCommand extends ViewCommand<PCenterView> {
        StopLoadingCommand() {
            super("stopLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.stopLoading();
        }
    }

    public class ShowMsg1Command extends ViewCommand<PCenterView> {
        /**
         * Holds whatever resource id was passed in. The presenter also sends its fill-name and
         * fill-nick strings through this command.
         */
        public final int server_busy;

        ShowMsg1Command(int resid) {
            // Uses the same "showMsg" tag as ShowMsgCommand, so both overloads share one tag in
            // the queue.
            super("showMsg", AddToEndStrategy.class);
            this.server_busy = resid;
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.showMsg(server_busy);
        }
    }

    public class FinishSelfCommand extends ViewCommand<PCenterView> {
        FinishSelfCommand() {
            super("finishSelf", AddToEndStrategy.class);
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.finishSelf();
        }
    }

    public class FinishSelfLogoutCommand extends ViewCommand<PCenterView> {
        FinishSelfLogoutCommand() {
            super("finishSelfLogout", AddToEndStrategy.class);
        }

        @Override
        public void apply(PCenterView mvpView) {
            mvpView.finishSelfLogout();
        }
    }

    public class TokenInvalidCommand extends ViewCommand<PCenterView> {
        TokenInvalidCommand() {
            super("tokenInvalid", AddToEndStrategy.class);
        }

        /**
         * Replays tokenInvalid on a view that attaches after a code "122" response.
         */
        @Override
        public void apply(PCenterView mvpView) {
            mvpView.tokenInvalid();
        }
    }
}
