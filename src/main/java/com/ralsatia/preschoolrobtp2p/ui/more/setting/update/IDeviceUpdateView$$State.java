/*
 * Records every IDeviceUpdateView call as a command object and forwards it to the attached views.
 * Each of the four methods builds a command, hands it to mViewCommands first, then dispatches it
 * to every view in mViews, and calls afterApply only if a view received it. Because recording
 * comes before the empty check, a call made while no view is attached is still kept. Each
 * command's apply() then replays the same call on a view that attaches later. All commands use
 * AddToEndStrategy.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting.update;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class IDeviceUpdateView$$State extends MvpViewState<IDeviceUpdateView> implements IDeviceUpdateView
{
    @Override
    public void setData(UpdateMission updateMission) {
        IDeviceUpdateView$$State.SetDataCommand setDataCommand = new SetDataCommand(updateMission);
        // Recording happens before the empty check so the call survives when no view is attached;
        // the early return below then skips afterApply.
        mViewCommands.beforeApply(setDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeviceUpdateView view : mViews) {
            view.setData(updateMission);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    /**
     * Holds the mission passed to setData so that apply() can repeat the call with the same object
     * on a view restored later.
     */
    public class SetDataCommand extends ViewCommand<IDeviceUpdateView> {
        public final UpdateMission updateMission;

        SetDataCommand(UpdateMission updateMission) {
            // The name string and strategy class tell mViewCommands how to store this command;
            // AddToEndStrategy appends it to the recorded commands.
            super("setData", AddToEndStrategy.class);
            this.updateMission = updateMission;
        }

        @Override
        public void apply(IDeviceUpdateView mvpView) {
            mvpView.setData(updateMission);
        }
    }
    @Override
    public void notifyDateChange() {
        IDeviceUpdateView$$State.NotifyDateChangeCommand notifyDateChangeCommand = new NotifyDateChangeCommand();
        mViewCommands.beforeApply(notifyDateChangeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeviceUpdateView view : mViews) {
            view.notifyDateChange();
        }

        mViewCommands.afterApply(notifyDateChangeCommand);
    }

    public class NotifyDateChangeCommand extends ViewCommand<IDeviceUpdateView> {
        NotifyDateChangeCommand() {
            super("notifyDateChange", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceUpdateView mvpView) {
            mvpView.notifyDateChange();
        }
    }
    @Override
    public void showLoading() {
        IDeviceUpdateView$$State.ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeviceUpdateView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<IDeviceUpdateView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceUpdateView mvpView) {
            mvpView.showLoading();
        }
    }
    @Override
    public void hideLoading() {
        IDeviceUpdateView$$State.HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(IDeviceUpdateView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<IDeviceUpdateView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceUpdateView mvpView) {
            mvpView.hideLoading();
        }
    }
}
