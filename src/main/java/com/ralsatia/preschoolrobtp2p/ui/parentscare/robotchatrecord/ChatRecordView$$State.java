/*
 * Moxy view state for ChatRecordView. Each method wraps its call in a command, records it in the
 * command queue, forwards it to every attached view, then marks it applied. With no view attached
 * the command is recorded but not forwarded, so Moxy can replay it when a view attaches. Every
 * command uses AddToEndStrategy, so repeated calls pile up in the queue.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

@SuppressWarnings("ALL")
public class ChatRecordView$$State extends MvpViewState<ChatRecordView> implements ChatRecordView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // The command is recorded before the empty check, so calls made while no view is attached
        // are kept.
        mViewCommands.beforeApply(showLoadingCommand);

        // Returning here skips afterApply, which runs only after real views have received the
        // call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatRecordView view : mViews) {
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

        for (ChatRecordView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void refreshList(int type, List<ChatRecordItem> chatRecordItemList) {
        // The command stores the caller's list reference, so a later change to that list is what a
        // replay shows.
        RefreshListCommand refreshListCommand = new RefreshListCommand(type,chatRecordItemList);
        mViewCommands.beforeApply(refreshListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatRecordView view : mViews) {
            view.refreshList(type,chatRecordItemList);
        }

        mViewCommands.afterApply(refreshListCommand);
    }

    @Override
    public void refreshDataTime(String dataTime) {
        RefreshDataTimeCommand refreshDataTimeCommand = new RefreshDataTimeCommand(dataTime);
        mViewCommands.beforeApply(refreshDataTimeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatRecordView view : mViews) {
            view.refreshDataTime(dataTime);
        }

        mViewCommands.afterApply(refreshDataTimeCommand);
    }

    @Override
    public void showMsg(String msg) {
        ShowMsgCommand showMsgCommand = new ShowMsgCommand(msg);
        mViewCommands.beforeApply(showMsgCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatRecordView view : mViews) {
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

        for (ChatRecordView view : mViews) {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(showMsg1Command);
    }

    /**
     * Each nested command repeats its call on a view during replay; its name string identifies it
     * to the strategy.
     */
    public class ShowLoadingCommand extends ViewCommand<ChatRecordView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatRecordView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChatRecordView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatRecordView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class RefreshListCommand extends ViewCommand<ChatRecordView> {
        public final int type;
        public final List<ChatRecordItem> chatRecordItemList;
        RefreshListCommand(int type ,List<ChatRecordItem> chatRecordItemList) {
            super("refreshList", AddToEndStrategy.class);
            this.type = type;
            this.chatRecordItemList = chatRecordItemList;
        }

        @Override
        public void apply(ChatRecordView mvpView) {
            mvpView.refreshList(type,chatRecordItemList);
        }
    }

    public class RefreshDataTimeCommand extends ViewCommand<ChatRecordView> {
        public final String dataTime;
        RefreshDataTimeCommand(String dataTime) {
            super("refreshDataTime", AddToEndStrategy.class);
            this.dataTime = dataTime;
        }

        @Override
        public void apply(ChatRecordView mvpView) {
            mvpView.refreshDataTime(dataTime);
        }
    }

    public class ShowMsgCommand extends ViewCommand<ChatRecordView> {
        public final String msg;
        ShowMsgCommand(String msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ChatRecordView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    /**
     * Shares the name "showMsg" with ShowMsgCommand but carries an int resource id instead of
     * text.
     */
    public class ShowMsg1Command extends ViewCommand<ChatRecordView> {
        public final int msg;
        ShowMsg1Command(int msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(ChatRecordView mvpView) {
            mvpView.showMsg(msg);
        }
    }
}
