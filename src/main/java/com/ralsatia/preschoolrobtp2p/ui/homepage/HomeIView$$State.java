/*
 * Proxies HomeIView calls. Each call wraps its arguments in a command, passes it to the command
 * queue's beforeApply and forwards it to every attached view. Only after that does it report the
 * command through afterApply. Both commands use the add-to-end strategy, so they stay queued in
 * call order, which lets the library replay them to views that attach later.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;

import java.util.List;

public class HomeIView$$State extends MvpViewState<HomeIView> implements HomeIView{
    @Override
    public void refreshScene(Object headerlist) {
        RefreshSceneCommand refreshSceneCommand = new RefreshSceneCommand(headerlist);
        mViewCommands.beforeApply(refreshSceneCommand);
        // With no attached view, the command is already queued but nothing is forwarded and
        // afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (HomeIView mView : mViews) {
            mView.refreshScene(headerlist);
        }
        mViewCommands.afterApply(refreshSceneCommand);
    }

    @Override
    public void refreshContent(List<ApkInfoResponse.ApkInfo.Data> dataList) {
        RefreshContentCommand refreshScenCommand = new RefreshContentCommand(dataList);
        mViewCommands.beforeApply(refreshScenCommand);
        // Same early return as refreshScene: the content command stays queued for views that
        // attach later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (HomeIView mView : mViews) {
            mView.refreshContent(dataList);
        }
        mViewCommands.afterApply(refreshScenCommand);
    }

    public class RefreshSceneCommand extends ViewCommand<HomeIView> {
        /**
         * Keeps the untyped scene argument so that replaying the command passes exactly what
         * refreshScene received.
         */
        public final Object o;
        RefreshSceneCommand(Object sceneinfo) {
            super("refreshScene", AddToEndStrategy.class);
            this.o = sceneinfo;
        }

        @Override
        public void apply(HomeIView mvpView) {
            mvpView.refreshScene(o);
        }
    }

    public class RefreshContentCommand extends ViewCommand<HomeIView> {
        public final List<ApkInfoResponse.ApkInfo.Data> dataList;
        RefreshContentCommand(List<ApkInfoResponse.ApkInfo.Data> datalist) {
            // The "refreshContent" tag identifies this command in the queue, separately from
            // "refreshScene".
            super("refreshContent", AddToEndStrategy.class);
            this.dataList = datalist;
        }

        @Override
        public void apply(HomeIView mvpView) {
            mvpView.refreshContent(dataList);
        }
    }
}
