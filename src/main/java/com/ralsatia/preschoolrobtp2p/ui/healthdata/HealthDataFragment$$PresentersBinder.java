/*
 * Registers HealthDataFragment's single presenter field with the MVP library. getPresenterFields
 * returns one binder, which creates a new HealthPresenter when asked and writes it into the
 * fragment's healthPresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class HealthDataFragment$$PresentersBinder extends PresenterBinder<HealthDataFragment> {
    @Override
    public List<PresenterField<HealthDataFragment>> getPresenterFields() {
        List<PresenterField<HealthDataFragment>> presenters = new ArrayList<>(1);
        presenters.add(new healthPresenterBinder());
        return presenters;
    }

    public class healthPresenterBinder extends PresenterField<HealthDataFragment> {
        public healthPresenterBinder() {
            // LOCAL type with a null tag, so the presenter is tied to this fragment rather than
            // shared under a global key.
            super("healthPresenter", PresenterType.LOCAL, null, HealthPresenter.class);
        }

        @Override
        public void bind(HealthDataFragment target, MvpPresenter presenter) {
            // Cast is safe only because providePresenter below always creates a HealthPresenter.
            target.healthPresenter = (HealthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HealthDataFragment delegated) {
            return new HealthPresenter();
        }
    }
}
