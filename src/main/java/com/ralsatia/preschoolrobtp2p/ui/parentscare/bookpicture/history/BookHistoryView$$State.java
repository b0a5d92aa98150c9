/*
 * Moxy view state for BookHistoryView. Every interface call is wrapped in a command object, handed
 * to the command queue, and then applied to each attached view. All four commands use
 * AddToEndStrategy, so each call is appended to the queue and replayed in order to views that
 * attach later.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class BookHistoryView$$State extends MvpViewState<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView> implements com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView {
  @Override
  public void showMsg(String msg) {
    BookHistoryView$$State.ShowMsgCommand showMsgCommand = new BookHistoryView$$State.ShowMsgCommand(msg);
    // beforeApply runs before the view check, so the command is queued even when no view is
    // attached and is replayed on the next attach.
    mViewCommands.beforeApply(showMsgCommand);
    if (mViews == null || mViews.isEmpty()) {
      // With no view attached, afterApply is skipped and the queued command waits.
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView view : mViews) {
      view.showMsg(msg);
    }
    // afterApply runs once, after every attached view has received the call.
    mViewCommands.afterApply(showMsgCommand);
  }

  @Override
  public void showMsg(int msg) {
    // The int overload has its own command class because it carries an int rather than a String.
    BookHistoryView$$State.ShowMsg2Command showMsg2Command = new BookHistoryView$$State.ShowMsg2Command(msg);
    mViewCommands.beforeApply(showMsg2Command);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView view : mViews) {
      view.showMsg(msg);
    }
    mViewCommands.afterApply(showMsg2Command);
  }

  @Override
  public void loadFail() {
    BookHistoryView$$State.LoadFailCommand loadFailCommand = new BookHistoryView$$State.LoadFailCommand();
    mViewCommands.beforeApply(loadFailCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView view : mViews) {
      view.loadFail();
    }
    mViewCommands.afterApply(loadFailCommand);
  }

  @Override
  public void refreshList(String bookCount, String acount, String time) {
    BookHistoryView$$State.RefreshListCommand refreshListCommand = new BookHistoryView$$State.RefreshListCommand(bookCount, acount, time);
    mViewCommands.beforeApply(refreshListCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView view : mViews) {
      view.refreshList(bookCount, acount, time);
    }
    mViewCommands.afterApply(refreshListCommand);
  }

  public class ShowMsgCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView> {
    public final String msg;

    ShowMsgCommand(String msg) {
      // The tag names the method. With AddToEndStrategy the tag does not affect queueing, so
      // ShowMsg2Command sharing it does not make either command replace the other.
      super("showMsg", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView mvpView) {
      mvpView.showMsg(msg);
    }
  }

  public class ShowMsg2Command extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView> {
    public final int msg;

    ShowMsg2Command(int msg) {
      super("showMsg", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView mvpView) {
      mvpView.showMsg(msg);
    }
  }

  public class LoadFailCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView> {

    LoadFailCommand() {
      super("loadFail", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView mvpView) {
      mvpView.loadFail();
    }
  }

  /**
   * All three counts are captured at call time, so a replay shows exactly the values that were
   * sent.
   */
  public class RefreshListCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView> {
    public final String bookCount;
    public final String acount;
    public final String time;

    RefreshListCommand(String bookCount, String acount, String time) {
      super("refreshList", AddToEndStrategy.class);
      this.bookCount = bookCount;
      this.acount = acount;
      this.time = time;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history.BookHistoryView mvpView) {
      mvpView.refreshList(bookCount, acount, time);
    }
  }

}
