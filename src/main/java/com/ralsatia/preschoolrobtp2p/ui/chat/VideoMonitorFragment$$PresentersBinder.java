/*
 * Tells the MVP library how VideoMonitorFragment gets its presenter. getPresenterFields returns a
 * single field descriptor. Its providePresenter builds a new VideoMonitorPresenter, and its bind
 * stores that instance in the fragment's videoMonitorPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.chat;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class VideoMonitorFragment$$PresentersBinder extends PresenterBinder<VideoMonitorFragment> {

    @Override
    public List<PresenterField<VideoMonitorFragment>> getPresenterFields() {
        List<PresenterField<VideoMonitorFragment>> presenters = new ArrayList<>();

        presenters.add(new videoMonitorPresenterBinder());
        return presenters;
    }

    public class videoMonitorPresenterBinder extends PresenterField<VideoMonitorFragment> {

        public videoMonitorPresenterBinder( ) {
            // PresenterType.LOCAL scopes the presenter to this fragment's delegate rather than
            // sharing it, and the null argument gives it no custom tag.
            super("videoMonitorPresenter", PresenterType.LOCAL, null, VideoMonitorPresenter.class);
        }

        @Override
        public void bind(VideoMonitorFragment target, MvpPresenter presenter) {
            // The field stays null until this runs, so fragment code that calls getPresenter
            // before binding gets null.
            target.videoMonitorPresenter = (VideoMonitorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VideoMonitorFragment delegated) {
            return new VideoMonitorPresenter();
        }
    }

}
