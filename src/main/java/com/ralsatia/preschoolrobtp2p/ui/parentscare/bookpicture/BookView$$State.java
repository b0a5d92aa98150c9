/*
 * Passes each of BookView's seven calls on to every attached BookView and records it as a command,
 * so that a view attaching later can have the same calls replayed. Each method builds a command
 * holding its arguments and hands it to the command queue with beforeApply. It then calls the same
 * method on every attached view and reports back with afterApply. Every command uses
 * AddToEndStrategy, so commands pile up in call order and none replaces an earlier one. A call
 * made while no view is attached is therefore not lost.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;

import java.util.List;

/**
 * mViews (the attached views) and mViewCommands (the replay queue) come from MvpViewState; the
 * presenter calls these methods in place of a real view.
 */
public class BookView$$State extends MvpViewState<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> implements com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView {
  @Override
  public void showMsg(String msg) {
    BookView$$State.ShowMsgCommand showMsgCommand = new BookView$$State.ShowMsgCommand(msg);

    // beforeApply places the command in the queue by its strategy before any view sees it;
    // AddToEndStrategy appends it, so the call is kept even with no view attached.
    mViewCommands.beforeApply(showMsgCommand);

    // With no attached view the method returns once the command is queued. For example,
    // showMsg("a") then showMsg("b") while detached are both replayed, "a" first, when a view
    // attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.showMsg(msg);
    }

    // afterApply is reached only when at least one view got the call; for AddToEndStrategy it
    // leaves the queue as it is.
    mViewCommands.afterApply(showMsgCommand);
  }

  @Override
  public void showMsgUnNetWork() {
    BookView$$State.ShowMsgUnNetWorkCommand showMsgUnNetWorkCommand = new BookView$$State.ShowMsgUnNetWorkCommand();

    mViewCommands.beforeApply(showMsgUnNetWorkCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.showMsgUnNetWork();
    }

    mViewCommands.afterApply(showMsgUnNetWorkCommand);
  }

  @Override
  public void loadFail() {
    BookView$$State.LoadFailCommand loadFailCommand = new BookView$$State.LoadFailCommand();

    mViewCommands.beforeApply(loadFailCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.loadFail();
    }

    mViewCommands.afterApply(loadFailCommand);
  }

  @Override
  public void deletSuccess() {
    BookView$$State.DeletSuccessCommand deletSuccessCommand = new BookView$$State.DeletSuccessCommand();

    mViewCommands.beforeApply(deletSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.deletSuccess();
    }

    mViewCommands.afterApply(deletSuccessCommand);
  }

  @Override
  public void displayContent(List<BookItem> bookList) {
    // The command keeps this same list reference, so changes the caller makes to the list later
    // are seen when the command is replayed.
    BookView$$State.DisplayContentCommand displayContentCommand = new BookView$$State.DisplayContentCommand(bookList);

    // Display calls append and do not replace. Calling displayContent with 3 items and then with 5
    // while detached replays both, in that order, on attach.
    mViewCommands.beforeApply(displayContentCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.displayContent(bookList);
    }

    mViewCommands.afterApply(displayContentCommand);
  }

  @Override
  public void displayHotBook(List<BookItem> contents) {
    BookView$$State.DisplayHotBookCommand displayHotBookCommand = new BookView$$State.DisplayHotBookCommand(contents);

    mViewCommands.beforeApply(displayHotBookCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.displayHotBook(contents);
    }

    mViewCommands.afterApply(displayHotBookCommand);
  }

  @Override
  public void displayTodayBook(List<BookItem> contents) {
    BookView$$State.DisplayTodayBookCommand displayTodayBookCommand = new BookView$$State.DisplayTodayBookCommand(contents);

    mViewCommands.beforeApply(displayTodayBookCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView view : mViews) {
      view.displayTodayBook(contents);
    }

    mViewCommands.afterApply(displayTodayBookCommand);
  }

  /**
   * Each command carries a tag equal to its method name, its strategy, and the call's arguments;
   * apply repeats the original call on one view.
   */
  public class ShowMsgCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    public final String msg;

    ShowMsgCommand(String msg) {
      // The queue uses this tag and strategy class to decide where the command goes and whether it
      // stays.
      super("showMsg", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      mvpView.showMsg(msg);
    }
  }

  /**
   * A command without arguments carries only its tag and strategy, so replaying it repeats a bare
   * call.
   */
  public class ShowMsgUnNetWorkCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    ShowMsgUnNetWorkCommand() {
      super("showMsgUnNetWork", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      mvpView.showMsgUnNetWork();
    }
  }

  public class LoadFailCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    LoadFailCommand() {
      super("loadFail", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      mvpView.loadFail();
    }
  }

  public class DeletSuccessCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    DeletSuccessCommand() {
      super("deletSuccess", AddToEndStrategy.class);
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      mvpView.deletSuccess();
    }
  }

  public class DisplayContentCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    public final List<BookItem> bookList;

    DisplayContentCommand(List<BookItem> bookList) {
      super("displayContent", AddToEndStrategy.class);
      this.bookList = bookList;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      mvpView.displayContent(bookList);
    }
  }

  /**
   * The hot and today lists use the same pattern as displayContent, and each keeps its own list
   * reference.
   */
  public class DisplayHotBookCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    public final List<BookItem> contents;

    DisplayHotBookCommand(List<BookItem> contents) {
      super("displayHotBook", AddToEndStrategy.class);
      this.contents = contents;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      mvpView.displayHotBook(contents);
    }
  }

  public class DisplayTodayBookCommand extends ViewCommand<com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView> {
    public final List<BookItem> contents;

    DisplayTodayBookCommand(List<BookItem> contents) {
      super("displayTodayBook", AddToEndStrategy.class);
      this.contents = contents;
    }

    @Override
    public void apply(com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.BookView mvpView) {
      // Replays pass the stored list, so a view attaching late gets the list as it is at replay
      // time.
      mvpView.displayTodayBook(contents);
    }
  }
}
