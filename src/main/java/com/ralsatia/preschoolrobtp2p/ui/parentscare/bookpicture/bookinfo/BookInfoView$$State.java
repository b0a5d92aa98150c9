/*
 * Sits between the presenter and any attached BookInfoView. Each method wraps its call in a
 * command, gives it to the command queue, forwards the call to every attached view, then marks the
 * command applied. When no view is attached, the method returns after beforeApply, leaving the
 * command queued so a view can receive it through apply once attached. Every command uses
 * AddToEndStrategy, so repeated calls add to the queue instead of replacing earlier ones.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class BookInfoView$$State extends MvpViewState<BookInfoView> implements BookInfoView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        // With no view attached, stop after queuing the command; afterApply is skipped because
        // nothing was delivered.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BookInfoView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BookInfoView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void getBookInfo() {
        GetBookInfoCommand getBookInfoCommand = new GetBookInfoCommand();
        mViewCommands.beforeApply(getBookInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BookInfoView view : mViews) {
            view.getBookInfo();
        }

        mViewCommands.afterApply(getBookInfoCommand);
    }

    @Override
    public void addBookReadCount(boolean isSuccess) {
        // The argument is stored in the command so that a later replay passes the same value.
        AddBookReadCountCommand addBookReadCountCommand = new AddBookReadCountCommand(isSuccess);
        mViewCommands.beforeApply(addBookReadCountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BookInfoView view : mViews) {
            view.addBookReadCount(isSuccess);
        }

        mViewCommands.afterApply(addBookReadCountCommand);
    }

    @Override
    public void showMsg(String msg) {
        ShowMsgCommand showMsgCommand = new ShowMsgCommand(msg);
        mViewCommands.beforeApply(showMsgCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BookInfoView view : mViews) {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(showMsgCommand);
    }

    @Override
    public void showMsg(int msg) {
        ShowMsg1Command showMsg1Command = new ShowMsg1Command(msg);
        mViewCommands.beforeApply(showMsg1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BookInfoView view : mViews) {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(showMsg1Command);
    }

    /**
     * Each command carries a tag and a strategy class; apply re-issues the original call on a view
     * being restored.
     */
    public class ShowLoadingCommand extends ViewCommand<BookInfoView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(BookInfoView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<BookInfoView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(BookInfoView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class GetBookInfoCommand extends ViewCommand<BookInfoView> {
        GetBookInfoCommand() {
            super("getBookInfo", AddToEndStrategy.class);
        }

        @Override
        public void apply(BookInfoView mvpView) {
            mvpView.getBookInfo();
        }
    }

    public class AddBookReadCountCommand extends ViewCommand<BookInfoView> {
        /**
         * Final so the replayed result matches the one first reported.
         */
        public final boolean isSuccess;

        AddBookReadCountCommand(boolean isSuccess) {
            super("addBookReadCount", AddToEndStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(BookInfoView mvpView) {
            mvpView.addBookReadCount(isSuccess);
        }
    }

    public class ShowMsgCommand extends ViewCommand<BookInfoView> {
        public final String msg;

        ShowMsgCommand(String msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(BookInfoView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    /**
     * Shares the "showMsg" tag with ShowMsgCommand; its int holds a string resource id, since the
     * presenter passes R.string values.
     */
    public class ShowMsg1Command extends ViewCommand<BookInfoView> {
        public final int msg;

        ShowMsg1Command(int msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(BookInfoView mvpView) {
            mvpView.showMsg(msg);
        }
    }
}
