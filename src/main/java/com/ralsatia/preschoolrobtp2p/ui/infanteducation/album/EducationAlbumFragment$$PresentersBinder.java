/*
 * Binds the album fragment to its presenter: getPresenterFields returns one field descriptor,
 * which builds a new EducationPresenter and writes it into the fragment's educationPresenter
 * field. The field is registered as LOCAL with a null tag, so the presenter is scoped to this
 * fragment rather than shared.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation.album;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.EducationPresenter;

import java.util.ArrayList;
import java.util.List;

public class EducationAlbumFragment$$PresentersBinder extends PresenterBinder<EducationAlbumFragment> {

    @Override
    public List<PresenterField<EducationAlbumFragment>> getPresenterFields() {
        // A fresh list on each call, holding the single descriptor for educationPresenter.
        List<PresenterField<EducationAlbumFragment>> presenters = new ArrayList<>();
        presenters.add(new educationPresenterBinder());
        return presenters;
    }

    public class educationPresenterBinder extends PresenterField<EducationAlbumFragment> {
        public educationPresenterBinder() {
            // The first argument is the tag-style field name, and the last is the presenter class
            // used for matching.
            super("educationPresenter", PresenterType.LOCAL, null, EducationPresenter.class);
        }

        @Override
        public void bind(EducationAlbumFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter is the only source here and always returns
            // an EducationPresenter.
            target.educationPresenter = (EducationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EducationAlbumFragment delegated) {
            return new EducationPresenter();
        }
    }
}
