/*
 * Implements PlayerView by turning each call into a command object, recording it in the Moxy
 * view-state queue and forwarding it to every attached view. A view that attaches later is brought
 * up to date by replaying the queued commands in order. Every interface method follows the same
 * sequence: build the command, call beforeApply, return early if no view is attached, call the
 * same method on each view, then call afterApply. Each nested command class stores the call's
 * arguments and repeats the call in apply during replay. All commands use AddToEndStrategy except
 * UpdatePositionCommand, which uses AddToEndSingleStrategy.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ralsatia.preschoolrobtp2p.model.Metadata;

public class PlayerView$$State extends MvpViewState<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> implements com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView {

    @Override
    public void clickPlaypause() {
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickPlaypauseCommand clickPlaypauseCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickPlaypauseCommand();
        // beforeApply records the command in the queue according to the strategy class given in
        // its constructor, so it runs before the attached-view check and a call made while no view
        // is attached is still kept for replay.
        mViewCommands.beforeApply(clickPlaypauseCommand);

        // With no attached views the method returns before afterApply; the command stays queued
        // and reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call directly, in the order mViews iterates.
        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.clickPlaypause();
        }

        // afterApply lets the command's strategy act on the queue only after all attached views
        // have handled the call.
        mViewCommands.afterApply(clickPlaypauseCommand);
    }

    @Override
    public void clickNext() {
        // The click commands carry no arguments, so the queue keeps a separate entry for each
        // click and replays each one, in order, to a view that attaches later.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickNextCommand clickNextCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickNextCommand();
        mViewCommands.beforeApply(clickNextCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.clickNext();
        }

        mViewCommands.afterApply(clickNextCommand);
    }

    @Override
    public void clickPrevious() {
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickPreviousCommand clickPreviousCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickPreviousCommand();
        mViewCommands.beforeApply(clickPreviousCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.clickPrevious();
        }

        mViewCommands.afterApply(clickPreviousCommand);
    }

    @Override
    public void clickPlayMode() {
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickPlayModeCommand clickPlayModeCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ClickPlayModeCommand();
        mViewCommands.beforeApply(clickPlayModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.clickPlayMode();
        }

        mViewCommands.afterApply(clickPlayModeCommand);
    }

    @Override
    public void volumeChange(int persentVolume) {
        // The percentage is captured in the command, so a replay passes the same value that
        // attached views received now.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.VolumeChangeCommand volumeChangeCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.VolumeChangeCommand(persentVolume);
        mViewCommands.beforeApply(volumeChangeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.volumeChange(persentVolume);
        }

        mViewCommands.afterApply(volumeChangeCommand);
    }

    @Override
    public void showPause() {
        // showPause and showPlay commands both stay in the queue; on replay a new view receives
        // them in call order, so the later call is the one that takes effect last.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ShowPauseCommand showPauseCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ShowPauseCommand();
        mViewCommands.beforeApply(showPauseCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.showPause();
        }

        mViewCommands.afterApply(showPauseCommand);
    }

    @Override
    public void showPlay() {
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ShowPlayCommand showPlayCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ShowPlayCommand();
        mViewCommands.beforeApply(showPlayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.showPlay();
        }

        mViewCommands.afterApply(showPlayCommand);
    }

    @Override
    public void showPlayMode(int playMode) {
        // The playMode value is passed through unchanged; this class does not interpret or check
        // it.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ShowPlayModeCommand showPlayModeCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.ShowPlayModeCommand(playMode);
        mViewCommands.beforeApply(showPlayModeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.showPlayMode(playMode);
        }

        mViewCommands.afterApply(showPlayModeCommand);
    }

    @Override
    public void updatePlayInfo(Metadata mPlayingMetadata, int mQueueIndex) {
        // The command stores the Metadata reference it is given rather than a snapshot, so a
        // replay passes that object in whatever state it has at replay time.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.UpdatePlayInfoCommand updatePlayInfoCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.UpdatePlayInfoCommand(mPlayingMetadata, mQueueIndex);
        mViewCommands.beforeApply(updatePlayInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.updatePlayInfo(mPlayingMetadata, mQueueIndex);
        }

        mViewCommands.afterApply(updatePlayInfoCommand);
    }

    @Override
    public void updatePosition(int position, int duration) {
        // Each position update replaces the previously queued one, so a view attaching later
        // replays only the most recent one.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.UpdatePositionCommand updatePositionCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.UpdatePositionCommand(position, duration);
        mViewCommands.beforeApply(updatePositionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.updatePosition(position, duration);
        }

        mViewCommands.afterApply(updatePositionCommand);
    }

    @Override
    public void seek(int progress) {
        // Seek progress is queued like the other commands, so a view that attaches later replays
        // every seek in the order the calls were made.
        com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.SeekCommand seekCommand = new com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView$$State.SeekCommand(progress);
        mViewCommands.beforeApply(seekCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView view : mViews) {
            view.seek(progress);
        }

        mViewCommands.afterApply(seekCommand);
    }

    /**
     * Each command class passes two things to ViewCommand: a tag string matching the view method's
     * name and the strategy class that decides how the command is placed in the queue.
     */
    public class ClickPlaypauseCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        ClickPlaypauseCommand() {
            super("clickPlaypause", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.clickPlaypause();
        }
    }

    public class ClickNextCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        ClickNextCommand() {
            super("clickNext", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.clickNext();
        }
    }

    public class ClickPreviousCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        ClickPreviousCommand() {
            super("clickPrevious", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.clickPrevious();
        }
    }

    public class ClickPlayModeCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        ClickPlayModeCommand() {
            super("clickPlayMode", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.clickPlayMode();
        }
    }

    public class VolumeChangeCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        /**
         * Public and final, so the value recorded at call time cannot change before a replay.
         */
        public final int persentVolume;
        VolumeChangeCommand(int persentVolume) {
            super("volumeChange", AddToEndStrategy.class);
            this.persentVolume = persentVolume;
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.volumeChange(persentVolume);
        }
    }

    public class ShowPauseCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        ShowPauseCommand() {
            super("showPause", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.showPause();
        }
    }

    public class ShowPlayCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        ShowPlayCommand() {
            super("showPlay", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.showPlay();
        }
    }

    public class ShowPlayModeCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        public final int playMode;
        ShowPlayModeCommand(int playMode) {
            // The strategy here must agree with the @StateStrategyType annotation on the matching
            // PlayerView method.
            super("showPlayMode", AddToEndStrategy.class);
            this.playMode = playMode;
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.showPlayMode(playMode);
        }
    }

    public class UpdatePlayInfoCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        /**
         * Both fields are set once in the constructor and read back in apply, so a replay passes
         * the metadata and queue index together as the original call did.
         */
        public final Metadata mPlayingMetadata;
        public final int mQueueIndex;
        UpdatePlayInfoCommand(Metadata mPlayingMetadata, int mQueueIndex) {
            super("updatePlayInfo", AddToEndStrategy.class);
            this.mPlayingMetadata = mPlayingMetadata;
            this.mQueueIndex = mQueueIndex;
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.updatePlayInfo(mPlayingMetadata, mQueueIndex);
        }
    }

    /**
     * The strategy class passed to its constructor is the one place where this command's queue
     * behaviour differs from the other commands.
     */
    public class UpdatePositionCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        public final int position;
        public final int duration;
        UpdatePositionCommand(int position, int duration) {
            // The position and duration are stored as given, with no range check against each
            // other.
            super("updatePosition", AddToEndSingleStrategy.class);
            this.position = position;
            this.duration = duration;
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.updatePosition(position, duration);
        }
    }

    /**
     * Stores the progress as an int and passes it back to seek unchanged in apply.
     */
    public class SeekCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView> {
        public final int progress;
        SeekCommand(int progress) {
            super("seek", AddToEndStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(com.ralsatia.preschoolrobtp2p.ui.homepage.album.player.PlayerView mvpView) {
            mvpView.seek(progress);
        }
    }
}
