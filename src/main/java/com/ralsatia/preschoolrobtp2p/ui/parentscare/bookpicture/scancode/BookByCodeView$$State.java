/*
 * Records every BookByCodeView call a presenter makes and forwards it to each attached view, so
 * the stored history can be replayed to a view that attaches later. Each interface method wraps
 * its call and arguments in a ViewCommand and hands it to mViewCommands.beforeApply. It then
 * invokes the same method on every view in mViews and finally calls afterApply. The nested
 * commands are the replay form of those calls: apply() repeats the call on one view. All of them
 * use AddToEndStrategy, so each call is appended to the history rather than replacing an earlier
 * one.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * mViews and mViewCommands are inherited from MvpViewState; this class only adds one command type
 * per interface method.
 */
public class BookByCodeView$$State extends MvpViewState<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> implements com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView {
  @Override
  public void showLoading() {
    BookByCodeView$$State.ShowLoadingCommand showLoadingCommand = new BookByCodeView$$State.ShowLoadingCommand();
    // The command is recorded before the views are checked, so a call made while no view is
    // attached is not lost; it waits in the history.
    mViewCommands.beforeApply(showLoadingCommand);
    // With no attached view the method stops here and skips afterApply, so the command stays as
    // beforeApply left it.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView view : mViews) {
      view.showLoading();
    }
    // afterApply runs only after every attached view has received the call.
    mViewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    BookByCodeView$$State.HideLoadingCommand hideLoadingCommand = new BookByCodeView$$State.HideLoadingCommand();
    mViewCommands.beforeApply(hideLoadingCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView view : mViews) {
      view.hideLoading();
    }
    mViewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void addBookShelf() {
    BookByCodeView$$State.AddBookShelfCommand addBookShelfCommand = new BookByCodeView$$State.AddBookShelfCommand();
    mViewCommands.beforeApply(addBookShelfCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView view : mViews) {
      view.addBookShelf();
    }
    mViewCommands.afterApply(addBookShelfCommand);
  }

  @Override
  public void navigateToHome() {
    BookByCodeView$$State.NavigateToHomeCommand navigateToHomeCommand = new BookByCodeView$$State.NavigateToHomeCommand();
    mViewCommands.beforeApply(navigateToHomeCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView view : mViews) {
      view.navigateToHome();
    }
    mViewCommands.afterApply(navigateToHomeCommand);
  }

  @Override
  public void showMsg(String msg) {
    // The message text is captured in the command so a replay shows the same text.
    BookByCodeView$$State.ShowMsgCommand showMsgCommand = new BookByCodeView$$State.ShowMsgCommand(msg);
    mViewCommands.beforeApply(showMsgCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView view : mViews) {
      view.showMsg(msg);
    }
    mViewCommands.afterApply(showMsgCommand);
  }

  @Override
  public void showMsg(int resId) {
    BookByCodeView$$State.ShowMsg2Command showMsg2Command = new BookByCodeView$$State.ShowMsg2Command(resId);
    mViewCommands.beforeApply(showMsg2Command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView view : mViews) {
      view.showMsg(resId);
    }
    mViewCommands.afterApply(showMsg2Command);
  }

  /**
   * Replays showLoading on one view; the first constructor argument is the command's tag and the
   * second picks the strategy class that manages the history.
   */
  public class ShowLoadingCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> {

    ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView mvpView) {
      mvpView.showLoading();
    }
  }

  /**
   * Like ShowLoadingCommand, it carries no data; replaying it repeats hideLoading.
   */
  public class HideLoadingCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> {

    HideLoadingCommand() {
      super("hideLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class AddBookShelfCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> {

    AddBookShelfCommand() {
      super("addBookShelf", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView mvpView) {
      mvpView.addBookShelf();
    }
  }

  public class NavigateToHomeCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> {

    NavigateToHomeCommand() {
      super("navigateToHome", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView mvpView) {
      mvpView.navigateToHome();
    }
  }

  public class ShowMsgCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> {
    /**
     * Final, so the replayed message matches the original call.
     */
    public final String msg;

    ShowMsgCommand(String msg) {
      super("showMsg", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView mvpView) {
      mvpView.showMsg(msg);
    }
  }

  public class ShowMsg2Command extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView> {
    public final int resId;

    ShowMsg2Command(int resId) {
      // Shares the "showMsg" tag with ShowMsgCommand, so anything matched by tag treats both
      // overloads as one kind of command; only the command class tells them apart.
      super("showMsg", AddToEndStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode.BookByCodeView mvpView) {
      mvpView.showMsg(resId);
    }
  }

}
