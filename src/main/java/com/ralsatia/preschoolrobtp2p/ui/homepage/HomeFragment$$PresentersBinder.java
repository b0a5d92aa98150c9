/*
 * Tells the MVP library how to supply HomeFragment's presenter. It declares a single field entry
 * tagged "homePresenter" with local type, which creates a new HomePresenter and assigns it to the
 * fragment's public homePresenter field.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Don't change classname of this class
public class HomeFragment$$PresentersBinder extends PresenterBinder<HomeFragment> {

    @Override
    public List<PresenterField<HomeFragment>> getPresenterFields() {
        List<PresenterField<HomeFragment>> presenters = new ArrayList<>();
        presenters.add(new homePresenterBinder());
        return presenters;
    }

    public class homePresenterBinder extends PresenterField<HomeFragment> {

        public homePresenterBinder() {
            super("homePresenter", PresenterType.LOCAL, null, HomePresenter.class);
        }

        @Override
        public void bind(HomeFragment target, MvpPresenter presenter) {
            // This direct assignment requires HomeFragment.homePresenter to stay accessible from
            // this package and typed as HomePresenter.
            target.homePresenter = (HomePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HomeFragment delegated) {
            return new HomePresenter();
        }
    }
}
