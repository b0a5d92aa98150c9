/*
 * Records every call made on the monitor screen's view as a replayable command and forwards it to
 * whichever views are attached. Each interface method builds a matching inner command and hands it
 * to the inherited mViewCommands queue before touching any view. It then calls the same method on
 * every view in mViews and finally runs the queue's after-apply hook. Because every command uses
 * AddToEndStrategy, the queue keeps all of them in call order, so a view that attaches later, for
 * example after a screen rotation, receives the whole history again through each command's apply
 * method.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Stands in for the view inside the presenter: the presenter calls these methods, and the
 * inherited mViews set and mViewCommands queue decide who actually receives them.
 */
public class VideoMonitorView$$State extends MvpViewState<VideoMonitorView> implements VideoMonitorView
{
    @Override
    public void startCall(int tpye)
    {
        // The command captures the type argument so the same call can be replayed later with the
        // same value.
        StartCallCommand command = new StartCallCommand(tpye);
        // Queuing comes first so the call is kept even when no view is attached; moving it below
        // the early return would lose calls made while the screen is detached.
        mViewCommands.beforeApply(command);

        // With no attached view the method stops here, after the command is queued but before
        // afterApply; the call reaches a view later, when one attaches and the queue is replayed.
        if (mViews == null || mViews.isEmpty()) return;

        // Each attached view gets the call at once, with the same argument the command stored.
        for(VideoMonitorView view : mViews)
        {
            view.startCall(tpye);
        }

        // Reached only when at least one view received the call; with AddToEndStrategy the command
        // stays in the queue either way.
        mViewCommands.afterApply(command);
    }

    @Override
    public void saveLastPicture()
    {
        // Like startCall, but the command carries no data, so a replay repeats the save on each
        // newly attached view.
        SaveLastPictureCommand command = new SaveLastPictureCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.saveLastPicture();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMsg(String msg)
    {
        // The message is held in the command as given; nothing here checks it, so a null msg is
        // stored and replayed as null.
        ShowMsgCommand command = new ShowMsgCommand(msg);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.showMsg(msg);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMsg(@StringRes int id)
    {
        // The resource-id overload has its own command class, so a replay calls the int variant
        // rather than the String one.
        ShowMsg1Command command = new ShowMsg1Command(id);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.showMsg(id);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void videoCall()
    {
        // videoCall, answerCall, callEnd and videoRefuse all queue without removal, so a view
        // attached after a finished call still replays the start and the end in their original
        // order.
        VideoCallCommand command = new VideoCallCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.videoCall();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void answerCall()
    {
        AnswerCallCommand command = new AnswerCallCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.answerCall();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void callEnd()
    {
        CallEndCommand command = new CallEndCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.callEnd();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void videoRefuse()
    {
        VideoRefuseCommand command = new VideoRefuseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.videoRefuse();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void captureImage()
    {
        // captureImage and recordVideo are replayed too, so a view attached later repeats each
        // capture or recording request once per original call.
        CaptureImageCommand command = new CaptureImageCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.captureImage();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void recordVideo()
    {
        RecordVideoCommand command = new RecordVideoCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.recordVideo();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading()
    {
        // Loading calls pile up rather than replace each other: showLoading then hideLoading made
        // while detached reach a new view as show followed by hide, leaving the indicator hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void fullLanSurfaceView()
    {
        // The three surface layout calls are also kept in full, so after fullLanSurfaceView then
        // restoreLanSurfaceView a new view replays both and ends in the restored layout.
        FullLanSurfaceViewCommand command = new FullLanSurfaceViewCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.fullLanSurfaceView();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void fullVerticalSurfaceView()
    {
        FullVerticalSurfaceViewCommand command = new FullVerticalSurfaceViewCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.fullVerticalSurfaceView();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void restoreLanSurfaceView()
    {
        RestoreLanSurfaceViewCommand command = new RestoreLanSurfaceViewCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for(VideoMonitorView view : mViews)
        {
            view.restoreLanSurfaceView();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds one startCall call for later replay; the parent gets the method name as tag and the
     * strategy class that decides how the queue treats it.
     */
    public class StartCallCommand extends ViewCommand<VideoMonitorView>
    {
        /**
         * Public and final, so the value cannot change between queuing and replay.
         */
        public final int type;

        StartCallCommand(int type)
        {
            super("startCall", AddToEndStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            // Replays onto whatever view is given, which may be a different instance from the one
            // that first received the call.
            mvpView.startCall(type);
        }
    }

    public class SaveLastPictureCommand extends ViewCommand<VideoMonitorView>
    {
        SaveLastPictureCommand()
        {
            super("saveLastPicture", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.saveLastPicture();
        }
    }

    public class ShowMsgCommand extends ViewCommand<VideoMonitorView>
    {
        public final String msg;

        ShowMsgCommand(String msg)
        {
            super("showMsg", AddToEndStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.showMsg(msg);
        }
    }

    public class ShowMsg1Command extends ViewCommand<VideoMonitorView>
    {
        public final int id;

        ShowMsg1Command(@StringRes int id)
        {
            // Uses the same tag as ShowMsgCommand; AddToEndStrategy appends regardless of tag, so
            // both overloads keep separate entries.
            super("showMsg", AddToEndStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.showMsg(id);
        }
    }

    /**
     * Argument-free commands like this one need only a tag and a strategy; apply simply repeats
     * the call.
     */
    public class VideoCallCommand extends ViewCommand<VideoMonitorView>
    {
        VideoCallCommand()
        {
            super("videoCall", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.videoCall();
        }
    }

    public class AnswerCallCommand extends ViewCommand<VideoMonitorView>
    {
        AnswerCallCommand()
        {
            super("answerCall", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.answerCall();
        }
    }

    public class CallEndCommand extends ViewCommand<VideoMonitorView>
    {
        CallEndCommand()
        {
            super("callEnd", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.callEnd();
        }
    }

    public class VideoRefuseCommand extends ViewCommand<VideoMonitorView>
    {
        VideoRefuseCommand()
        {
            super("videoRefuse", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.videoRefuse();
        }
    }

    public class CaptureImageCommand extends ViewCommand<VideoMonitorView>
    {
        CaptureImageCommand()
        {
            super("captureImage", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.captureImage();
        }
    }

    public class RecordVideoCommand extends ViewCommand<VideoMonitorView>
    {
        RecordVideoCommand()
        {
            super("recordVideo", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.recordVideo();
        }
    }

    /**
     * Paired with HideLoadingCommand by behavior only; nothing links the two in the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<VideoMonitorView>
    {
        ShowLoadingCommand()
        {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<VideoMonitorView>
    {
        HideLoadingCommand()
        {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public class FullLanSurfaceViewCommand extends ViewCommand<VideoMonitorView>
    {
        FullLanSurfaceViewCommand()
        {
            super("fullLanSurfaceView", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.fullLanSurfaceView();
        }
    }

    public class FullVerticalSurfaceViewCommand extends ViewCommand<VideoMonitorView>
    {
        FullVerticalSurfaceViewCommand()
        {
            super("fullVerticalSurfaceView", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.fullVerticalSurfaceView();
        }
    }

    public class RestoreLanSurfaceViewCommand extends ViewCommand<VideoMonitorView>
    {
        RestoreLanSurfaceViewCommand()
        {
            // The last of the layout commands; on replay it brings the view back to the restored
            // layout just as the direct call did.
            super("restoreLanSurfaceView", AddToEndStrategy.class);
        }

        @Override
        public void apply(VideoMonitorView mvpView)
        {
            mvpView.restoreLanSurfaceView();
        }
    }
}
