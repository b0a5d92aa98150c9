/*
 * Stands between HealthPresenter and its views: each HealthView call becomes a command object that
 * is recorded in mViewCommands and then applied to every attached view. With no view attached, the
 * call returns after recording, so the command waits in the queue to be replayed when a view
 * attaches. All five commands use AddToEndStrategy, so they pile up in call order instead of
 * replacing earlier ones.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.SubDeviceList;

import java.util.List;

// Generated code from Moxy. Do not modify!
public class HealthView$$State extends MvpViewState<HealthView> implements HealthView {
    @Override
    public void showMsg(String msg) {
        ShowMsgCommand showMsgCommand = new ShowMsgCommand(msg);
        // Recorded before the view check, so the message is kept even when no view is attached.
        mViewCommands.beforeApply(showMsgCommand);

        // Returning here leaves the command queued for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(HealthView view : mViews) {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(showMsgCommand);
    }

    @Override
    public void loadFail() {
        LoadFailCommand loadFailCommand = new LoadFailCommand();
        mViewCommands.beforeApply(loadFailCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(HealthView view : mViews) {
            view.loadFail();
        }

        mViewCommands.afterApply(loadFailCommand);
    }

    @Override
    public void disPlayFamily(FamilyInfo familyInfo) {
        DisPlayFamilyCommand disPlayFamilyCommand = new DisPlayFamilyCommand(familyInfo);
        mViewCommands.beforeApply(disPlayFamilyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(HealthView view : mViews) {
            view.disPlayFamily(familyInfo);
        }

        mViewCommands.afterApply(disPlayFamilyCommand);
    }

    @Override
    public void disPlaySubDevice(List<SubDeviceList.DeviceList> subList) {
        DisPlaySubDeviceCommand disPlaySubDeviceCommand = new DisPlaySubDeviceCommand(subList);
        mViewCommands.beforeApply(disPlaySubDeviceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(HealthView view : mViews) {
            // Replaying this to a reattached fragment reruns disPlaySubDevice there, which issues
            // a new device-data request.
            view.disPlaySubDevice(subList);
        }

        mViewCommands.afterApply(disPlaySubDeviceCommand);
    }

    @Override
    public void disPlayDeviceData(DeviceDataInfo deviceDataInfo) {
        DisPlayDeviceDataCommand disPlayDeviceDataCommand = new DisPlayDeviceDataCommand(deviceDataInfo);
        mViewCommands.beforeApply(disPlayDeviceDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(HealthView view : mViews) {
            view.disPlayDeviceData(deviceDataInfo);
        }

        mViewCommands.afterApply(disPlayDeviceDataCommand);
    }

    /**
     * Keeps the message so apply can show the same toast on a later view; the tag string names the
     * method the command stands for.
     */
    public class ShowMsgCommand extends ViewCommand<HealthView> {
        public final String msg;

        ShowMsgCommand(String msg) {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(HealthView mvpView) {
            mvpView.showMsg(msg);
        }
    }

    /**
     * Has no argument; a replay simply calls loadFail again.
     */
    public class LoadFailCommand extends ViewCommand<HealthView> {
        LoadFailCommand() {
            super("loadFail", AddToEndStrategy.class);
        }

        @Override
        public void apply(HealthView mvpView) {
            mvpView.loadFail();
        }
    }

    /**
     * Holds the FamilyInfo reference itself, so a replay shows the object as it is at replay time.
     */
    public class DisPlayFamilyCommand extends ViewCommand<HealthView> {
        public final FamilyInfo familyInfo;

        DisPlayFamilyCommand(FamilyInfo familyInfo) {
            super("disPlayFamily", AddToEndStrategy.class);
            this.familyInfo = familyInfo;
        }

        @Override
        public void apply(HealthView mvpView) {
            mvpView.disPlayFamily(familyInfo);
        }
    }

    /**
     * Holds the list reference itself; the fragment sets isSelect on its first item, and that
     * change is visible on replay.
     */
    public class DisPlaySubDeviceCommand extends ViewCommand<HealthView> {
        public final List<SubDeviceList.DeviceList> subList;

        DisPlaySubDeviceCommand(List<SubDeviceList.DeviceList> subList) {
            super("disPlaySubDevice", AddToEndStrategy.class);
            this.subList = subList;
        }

        @Override
        public void apply(HealthView mvpView) {
            mvpView.disPlaySubDevice(subList);
        }
    }

    /**
     * Replaying this to a new view also triggers that view's family-member request.
     */
    public class DisPlayDeviceDataCommand extends ViewCommand<HealthView> {
        public final DeviceDataInfo deviceDataInfo;

        DisPlayDeviceDataCommand(DeviceDataInfo deviceDataInfo) {
            super("disPlayDeviceData", AddToEndStrategy.class);
            this.deviceDataInfo = deviceDataInfo;
        }

        @Override
        public void apply(HealthView mvpView) {
            mvpView.disPlayDeviceData(deviceDataInfo);
        }
    }
}
