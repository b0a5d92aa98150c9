/*
 * Records each FeedBackView call as a command and forwards it to every attached view, so
 * presenters can call the view even while none is attached. Each method follows the same order:
 * build the command, hand it to mViewCommands, stop if there are no views, otherwise call each
 * view, then report afterApply. All five commands use AddToEndStrategy. Each call is therefore
 * appended to the queue and replayed in order to views that attach later, for example after the
 * activity is recreated.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

// Generated code from Moxy. Do not modify!
public class FeedBackView$$State extends MvpViewState<FeedBackView> implements FeedBackView {
  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // The command is queued before the view check, so a call made with no view attached is kept.
    mViewCommands.beforeApply(showLoadingCommand);

    // With no views the method returns before afterApply, and the command waits in the queue.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedBackView view : mViews) {
      view.showLoading();
    }

    // This runs only after every attached view has handled the call.
    mViewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    mViewCommands.beforeApply(hideLoadingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedBackView view : mViews) {
      view.hideLoading();
    }

    mViewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public void navigateToHome() {
    NavigateToHomeCommand navigateToHomeCommand = new NavigateToHomeCommand();
    mViewCommands.beforeApply(navigateToHomeCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedBackView view : mViews) {
      view.navigateToHome();
    }

    mViewCommands.afterApply(navigateToHomeCommand);
  }

  @Override
  public void showMsg(String msg) {
    // The text is stored in the command so that a replay shows the same message.
    ShowMsgCommand showMsgCommand = new ShowMsgCommand(msg);
    mViewCommands.beforeApply(showMsgCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedBackView view : mViews) {
      view.showMsg(msg);
    }

    mViewCommands.afterApply(showMsgCommand);
  }

  @Override
  public void showMsg(int msg) {
    ShowMsg1Command showMsg1Command = new ShowMsg1Command(msg);
    mViewCommands.beforeApply(showMsg1Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(FeedBackView view : mViews) {
      view.showMsg(msg);
    }

    mViewCommands.afterApply(showMsg1Command);
  }

  public class ShowLoadingCommand extends ViewCommand<FeedBackView> {
    ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(FeedBackView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<FeedBackView> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(FeedBackView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class NavigateToHomeCommand extends ViewCommand<FeedBackView> {
    NavigateToHomeCommand() {
      super("navigateToHome", AddToEndStrategy.class);
    }

    @Override
    public void apply(FeedBackView mvpView) {
      mvpView.navigateToHome();
    }
  }

  public class ShowMsgCommand extends ViewCommand<FeedBackView> {
    public final String msg;

    ShowMsgCommand(String msg) {
      super("showMsg", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(FeedBackView mvpView) {
      mvpView.showMsg(msg);
    }
  }

  public class ShowMsg1Command extends ViewCommand<FeedBackView> {
    public final int msg;

    ShowMsg1Command(int msg) {
      // Shares the "showMsg" tag with the String variant; AddToEndStrategy appends regardless of
      // the tag.
      super("showMsg", AddToEndStrategy.class);
      this.msg = msg;
    }

    @Override
    public void apply(FeedBackView mvpView) {
      mvpView.showMsg(msg);
    }
  }
}
