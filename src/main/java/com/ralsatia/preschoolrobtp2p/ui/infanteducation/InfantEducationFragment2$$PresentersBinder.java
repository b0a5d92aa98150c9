/*
 * Describes to the MVP library the one presenter field of InfantEducationFragment2:
 * getPresenterFields returns a single field descriptor. The library calls providePresenter to
 * build an EducationPresenter when it needs one, then calls bind to store it in the fragment's
 * educationPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class InfantEducationFragment2$$PresentersBinder extends PresenterBinder<InfantEducationFragment2> {


    public class  educationPresenterBinder extends PresenterField<InfantEducationFragment2> {
        public  educationPresenterBinder()
        {
            // Registers the field as local with a null tag; the name string matches the field that
            // bind assigns.
            super("educationPresenter", PresenterType.LOCAL, null, EducationPresenter.class);
        }

        @Override
        public void bind(InfantEducationFragment2 target, MvpPresenter presenter) {
            target.educationPresenter = (EducationPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InfantEducationFragment2 delegated) {
            return new EducationPresenter();
        }
    }

    @Override
    public List<PresenterField<InfantEducationFragment2>> getPresenterFields() {
        List<PresenterField<InfantEducationFragment2>> presenters = new ArrayList<>();
        // A fresh list and a fresh descriptor are built on every call.
        presenters.add(new InfantEducationFragment2$$PresentersBinder.educationPresenterBinder());
        return presenters;
    }
}
