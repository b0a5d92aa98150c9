/*
 * Tells Moxy how to fill LoginActivity's loginPresenter field. It lists a single presenter field,
 * creates a new LoginPresenter whenever Moxy asks for one, and assigns the presenter Moxy delivers
 * to the activity's field.
 */
package com.ralsatia.preschoolrobtp2p.ui.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {

    /**
     * Returns all presenter fields.
     */
    @Override
    public List<PresenterField<LoginActivity>> getPresenterFields() {
        List<PresenterField<LoginActivity>> bind = new ArrayList<PresenterField<LoginActivity>>();
        // One entry for each field annotated with @InjectPresenter. Adding a presenter field to
        // the activity needs another entry here.
        bind.add(new loginPresenterBinder());
        return bind;
    }

    public class loginPresenterBinder extends PresenterField<LoginActivity> {
        public loginPresenterBinder() {
            // The name must match LoginActivity's field. With LOCAL scope and a null tag, each
            // activity delegate gets its own presenter instead of sharing a global one.
            super("loginPresenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        /**
         * Sets delegate to field. Called when presenter is delivered.
         */
        @Override
        public void bind(LoginActivity target, MvpPresenter presenter) {
            // Casts the presenter without checking, so providePresenter must keep returning a
            // LoginPresenter.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        /**
         * Creates new delegated presenter.
         */
        @Override
        public MvpPresenter<?> providePresenter(LoginActivity delegated) {
            return new LoginPresenter();
        }
    }

}
