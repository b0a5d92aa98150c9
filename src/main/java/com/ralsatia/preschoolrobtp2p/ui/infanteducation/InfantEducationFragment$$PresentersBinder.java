/*
 * Gives the MVP library the one presenter field of InfantEducationFragment. getPresenterFields
 * returns a single binder. That binder builds a new EducationPresenter in providePresenter and
 * stores it in the fragment's educationPresenter field in bind.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class InfantEducationFragment$$PresentersBinder extends PresenterBinder<InfantEducationFragment> {

    @Override
    public List<PresenterField<InfantEducationFragment>> getPresenterFields() {
        List<PresenterField<InfantEducationFragment>> presenters = new ArrayList<>();

        presenters.add(new educationPresenterBinder());

        return presenters;
    }

    public class educationPresenterBinder extends PresenterField<InfantEducationFragment> {
        public educationPresenterBinder() {
            // The tag "educationPresenter" and LOCAL type are passed with a null third argument,
            // and EducationPresenter is given as the presenter class.
            super("educationPresenter", PresenterType.LOCAL, null, EducationPresenter.class);
        }

        @Override
        public void bind(InfantEducationFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns an EducationPresenter.
            target.educationPresenter = (EducationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InfantEducationFragment delegated) {
            return new EducationPresenter();
        }
    }
}
