/*
 * Tells the MVP library how to fill RegisterActivity's presenter field: getPresenterFields returns
 * a single descriptor for registerPresenter, declared LOCAL with no tag and RegisterPresenter as
 * its class. When a presenter is needed, providePresenter builds a new RegisterPresenter, and bind
 * stores the delivered instance into the activity's field.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity$$PresentersBinder extends PresenterBinder<RegisterActivity> {

    /**
     * Returns all presenter fields.
     */
    @Override
    public List<PresenterField<RegisterActivity>> getPresenterFields() {
        List<PresenterField<RegisterActivity>> bind = new ArrayList<PresenterField<RegisterActivity>>();
        bind.add(new registerPresenterBinder());
        return bind;
    }

    public class registerPresenterBinder extends PresenterField<RegisterActivity> {
        public registerPresenterBinder() {
            super("registerPresenter", PresenterType.LOCAL, null, RegisterPresenter.class);
        }

        /**
         * Sets delegate to field. Called when presenter is delivered.
         */
        @Override
        public void bind(RegisterActivity target, MvpPresenter presenter) {
            // The cast relies on the delivered presenter being the RegisterPresenter class
            // declared in the constructor.
            target.registerPresenter = (RegisterPresenter) presenter;
        }

        /**
         * Creates new delegated presenter.
         */
        @Override
        public MvpPresenter<?> providePresenter(RegisterActivity delegated) {
            return new RegisterPresenter();
        }
    }

}
