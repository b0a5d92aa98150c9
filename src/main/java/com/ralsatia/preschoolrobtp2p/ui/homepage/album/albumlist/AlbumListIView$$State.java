/*
 * Records each view call on the album list as a command object and forwards it to every attached
 * view, so the library can replay recorded calls to views that attach later. Each of the five
 * interface methods builds its command, passes it to mViewCommands.beforeApply, calls the same
 * method on each view in mViews, then calls afterApply. The nested command classes carry the
 * call's arguments and run the call again in apply.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumlist;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class AlbumListIView$$State extends MvpViewState<AlbumListIView> implements AlbumListIView
{
    @Override
    public void loadData() {
        LoadDataCommand loadDataCommand = new LoadDataCommand();
        // beforeApply runs before any view is touched, so the command is queued even when no view
        // is attached yet; with AddToEndStrategy every call is appended, so two loadData calls
        // leave two commands to replay.
        mViewCommands.beforeApply(loadDataCommand);

        // With no views the method stops here, so the command stays queued for replay and
        // afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AlbumListIView view : mViews) {
            view.loadData();
        }

        // afterApply lets the strategy adjust the queue once every view has received the call.
        mViewCommands.afterApply(loadDataCommand);
    }

    @Override
    public void showAlbum(List<Album> albumList) {
        // The command keeps the list it is given, not a copy, and hands that same list to every
        // replay.
        ShowAlbumCommand showAlbumCommand = new ShowAlbumCommand(albumList);
        mViewCommands.beforeApply(showAlbumCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AlbumListIView view : mViews) {
            view.showAlbum(albumList);
        }

        mViewCommands.afterApply(showAlbumCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AlbumListIView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void loadingDismiss() {
        LoadingDismissCommand loadingDismissCommand = new LoadingDismissCommand();
        mViewCommands.beforeApply(loadingDismissCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AlbumListIView view : mViews) {
            view.loadingDismiss();
        }

        mViewCommands.afterApply(loadingDismissCommand);
    }

    @Override
    public void showErrorView() {
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand();
        mViewCommands.beforeApply(showErrorViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AlbumListIView view : mViews) {
            view.showErrorView();
        }

        mViewCommands.afterApply(showErrorViewCommand);
    }

    /**
     * Each command's tag is its method name and its strategy is AddToEndStrategy; apply is what
     * the library calls to replay the command on a view.
     */
    public class LoadDataCommand extends ViewCommand<AlbumListIView> {
        LoadDataCommand() {
            super("loadData", AddToEndStrategy.class);
        }

        @Override
        public void apply(AlbumListIView mvpView) {
            mvpView.loadData();
        }
    }

    public class ShowAlbumCommand extends ViewCommand<AlbumListIView> {
        public final List<Album> albumList;

        ShowAlbumCommand(List<Album> albumList) {
            super("showAlbum", AddToEndStrategy.class);
            this.albumList = albumList;
        }

        @Override
        public void apply(AlbumListIView mvpView) {
            mvpView.showAlbum(albumList);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AlbumListIView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(AlbumListIView mvpView) {
            mvpView.showLoading();
        }
    }

    public class LoadingDismissCommand extends ViewCommand<AlbumListIView> {
        LoadingDismissCommand() {
            super("loadingDismiss", AddToEndStrategy.class);
        }

        @Override
        public void apply(AlbumListIView mvpView) {
            mvpView.loadingDismiss();
        }
    }

    public class ShowErrorViewCommand extends ViewCommand<AlbumListIView> {
        ShowErrorViewCommand() {
            super("showErrorView", AddToEndStrategy.class);
        }

        @Override
        public void apply(AlbumListIView mvpView) {
            mvpView.showErrorView();
        }
    }
}
