/*
 * Tells the presenter framework that AlbumDetailFragment has one injected presenter,
 * detailPresenter. It is a local presenter with no tag, built as a new AlbumDetailPresenter and
 * written into the fragment by bind.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage.album.albumdetail;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailFragment$$PresentersBinder extends PresenterBinder<AlbumDetailFragment> {

    public class detailPresenterBinder extends PresenterField<AlbumDetailFragment> {
        public detailPresenterBinder() {
            super("detailPresenter", PresenterType.LOCAL, null, AlbumDetailPresenter.class);
        }

        @Override
        public void bind(AlbumDetailFragment target, MvpPresenter presenter) {
            // Writes the field directly, so detailPresenter must stay reachable from this package.
            target.detailPresenter = (AlbumDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlbumDetailFragment delegated) {
            // Builds a new presenter with its no-argument constructor.
            return new AlbumDetailPresenter();
        }
    }

    @Override
    public List<PresenterField<AlbumDetailFragment>> getPresenterFields() {
        List<PresenterField<AlbumDetailFragment>> presenters = new ArrayList<>();
        presenters.add(new detailPresenterBinder());
        return presenters;
    }
}
