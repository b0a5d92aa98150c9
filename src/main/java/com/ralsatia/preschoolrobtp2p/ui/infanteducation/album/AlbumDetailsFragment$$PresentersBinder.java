/*
 * Supplies the MVP framework with the single presenter field of AlbumDetailsFragment.
 * getPresenterFields builds a fresh one-item list on each call. The framework uses that item's
 * providePresenter to construct an EducationPresenter and its bind to store it in the fragment's
 * public educationPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation.album;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.EducationPresenter;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailsFragment$$PresentersBinder extends PresenterBinder<AlbumDetailsFragment> {
    public class educationPresenterBinder extends PresenterField<AlbumDetailsFragment> {

        public educationPresenterBinder() {
            // Registers the field by its exact name "educationPresenter" with LOCAL type and no
            // tag.
            super("educationPresenter", PresenterType.LOCAL, null, EducationPresenter.class);
        }

        
        @Override
        public void bind(AlbumDetailsFragment target, MvpPresenter presenter) {
            // The cast holds for the EducationPresenter that providePresenter returns.
            target.educationPresenter = (EducationPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlbumDetailsFragment delegated) {
            return new EducationPresenter();
        }
    }

    @Override
    public List<PresenterField<AlbumDetailsFragment>> getPresenterFields() {
        List<PresenterField<AlbumDetailsFragment>> result = new ArrayList<>();
        result.add(new educationPresenterBinder());
        return result;
    }
}
