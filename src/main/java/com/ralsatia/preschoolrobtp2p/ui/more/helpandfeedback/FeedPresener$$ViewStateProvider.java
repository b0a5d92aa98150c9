/*
 * Supplies FeedBackView$$State as the view state for FeedPresener, so its calls to the feedback
 * screen are queued and replayed.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class FeedPresener$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FeedBackView$$State();
  }
}
