/*
 * Supplies FeedBackView$$State as the view state for FeedBackPresenter, so its view calls are
 * queued and replayed.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class FeedBackPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FeedBackView$$State();
  }
}
