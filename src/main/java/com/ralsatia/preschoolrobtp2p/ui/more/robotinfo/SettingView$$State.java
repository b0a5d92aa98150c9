/*
 * Implements SettingView by recording each call as a command object and passing it to the attached
 * views. Each method builds its command, hands it to mViewCommands.beforeApply, returns if no view
 * is attached, otherwise calls the same method on every view directly and then afterApply. Each
 * command keeps the call's arguments in final fields so that apply can repeat the call on a view
 * later. The String and int overloads of showMsg use separate command classes.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.robotinfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Every call is recorded as a ViewCommand and forwarded to the attached views (AddToEndStrategy:
 * each stays queued and is replayed in order to a view that attaches later).
 */
public class SettingView$$State extends MvpViewState<SettingView> implements SettingView
{
    /**
     * The text is captured in the command so that a view attaching later gets the same message.
     */
    @Override
    public void showMsg(String msg)
    {
        ShowMsgCommand showMsgCommand = new ShowMsgCommand(msg);
        // beforeApply runs before the early return below, so the call is recorded even when no
        // view is attached.
        mViewCommands.beforeApply(showMsgCommand);

        // With no view attached, afterApply is skipped and only the recorded command remains.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Live views are called directly rather than through the command's apply, with the same
        // effect.
        for(SettingView view : mViews)
        {
            view.showMsg(msg);
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(showMsgCommand);
    }

    @Override
    public void showMsg(int id)
    {
        // The int overload gets its own command class, numbered to tell it apart from the String
        // one.
        ShowMsg1Command showMsg1Command = new ShowMsg1Command(id);
        mViewCommands.beforeApply(showMsg1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SettingView view : mViews)
        {
            view.showMsg(id);
        }

        mViewCommands.afterApply(showMsg1Command);
    }

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SettingView view : mViews)
        {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SettingView view : mViews)
        {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void displayConfig(String config)
    {
        DisplayConfigCommand displayConfigCommand = new DisplayConfigCommand(config);
        mViewCommands.beforeApply(displayConfigCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SettingView view : mViews)
        {
            view.displayConfig(config);
        }

        mViewCommands.afterApply(displayConfigCommand);
    }

    @Override
    public void finish()
    {
        // finish is recorded like the others, so a view that attaches later receives it in order
        // with the earlier calls.
        FinishCommand finishCommand = new FinishCommand();
        mViewCommands.beforeApply(finishCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(SettingView view : mViews)
        {
            view.finish();
        }

        mViewCommands.afterApply(finishCommand);
    }

    /**
     * This class and ShowMsg1Command pass the same tag "showMsg", so anything matching commands by
     * tag sees both overloads as one.
     */
    public class ShowMsgCommand extends ViewCommand<SettingView> {
        public final String msg;

        ShowMsgCommand(String msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(SettingView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    public class ShowMsg1Command extends ViewCommand<SettingView> {
        public final int id;

        ShowMsg1Command(int id) {
            super("showMsg", AddToEndStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SettingView mvpView) {
            mvpView.showMsg(id);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SettingView> {
        /**
         * Commands with no arguments carry no data, but each call still creates a new instance and
         * so adds its own entry.
         */
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SettingView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class DisplayConfigCommand extends ViewCommand<SettingView> {
        public final String config;

        DisplayConfigCommand(String config) {
            super("displayConfig", AddToEndStrategy.class);
            this.config = config;
        }

        @Override
        public void apply(SettingView mvpView) {
            mvpView.displayConfig(config);
        }
    }

    public class FinishCommand extends ViewCommand<SettingView> {
        FinishCommand() {
            super("finish", AddToEndStrategy.class);
        }

        @Override
        public void apply(SettingView mvpView) {
            mvpView.finish();
        }
    }
}
