/*
 * Tells Moxy how to fill FeedBackActivity.mFeedBack. It lists a single presenter field, creates a
 * FeedPresener when no stored instance exists for that field, and assigns the instance into the
 * activity.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class FeedBackActivity$$PresentersBinder extends PresenterBinder<FeedBackActivity> {
  @Override
  public List<PresenterField<FeedBackActivity>> getPresenterFields() {
    List<PresenterField<FeedBackActivity>> presenters = new ArrayList<PresenterField<FeedBackActivity>>();
    presenters.add(new mFeedBackBinder());
    return presenters;
  }

  public class mFeedBackBinder extends PresenterField<FeedBackActivity> {
    public mFeedBackBinder() {
      // The tag "mFeedBack" and PresenterType.LOCAL scope the presenter to this activity's
      // delegate instead of sharing it globally. The null argument means no custom presenter id is
      // used.
      super("mFeedBack", PresenterType.LOCAL, null, FeedPresener.class);
    }

    @Override
    public void bind(FeedBackActivity target, MvpPresenter presenter) {
      // The cast and assignment need the field to be typed FeedPresener and reachable from this
      // package, so renaming or retyping it breaks binding.
      target.mFeedBack = (FeedPresener)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(FeedBackActivity delegated) {
      return new FeedPresener();
    }
  }
}
